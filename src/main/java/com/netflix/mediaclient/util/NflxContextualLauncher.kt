package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent

/** Finds the hosting app's launch intent (see [AppInfoUtils.getLaunchIntent]). */
object NflxContextualLauncher {
    @JvmStatic
    fun getLaunchIntent(context: Context): Intent? = AppInfoUtils.getLaunchIntent(context)
}
