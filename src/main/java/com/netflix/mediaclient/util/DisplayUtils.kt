package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import com.netflix.mediaclient.util.WindowUtils.getWindowBounds

object DisplayUtils {
    /** The display's metrics, or null when the context has no resources. */
    @JvmStatic
    fun getDisplayMetrics(context: Context?): DisplayMetrics? = context?.resources?.displayMetrics

    /** The activity's window bounds ([WindowUtils]). */
    fun getWindowBounds(activity: Activity): Rect = activity.getWindowBounds()
}
