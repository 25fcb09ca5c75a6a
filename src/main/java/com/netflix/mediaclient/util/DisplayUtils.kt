package com.netflix.mediaclient.util

import android.content.Context
import android.util.DisplayMetrics

object DisplayUtils {
    /** The display's metrics, or null when the context has no resources. */
    @JvmStatic
    fun getDisplayMetrics(context: Context?): DisplayMetrics? = context?.resources?.displayMetrics
}
