package com.netflix.mediaclient.util

import android.content.Context

/** The app version a push registration reports for this client. */
object UserAgentUtils {
    @JvmStatic
    fun getUserAgent(context: Context): String = AppInfoUtils.getVersionName(context) ?: ""
}
