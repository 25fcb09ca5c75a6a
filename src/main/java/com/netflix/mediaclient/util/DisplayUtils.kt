package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import com.netflix.mediaclient.util.WindowUtils.getWindowBounds
import android.util.DisplayMetrics

object DisplayUtils {
    /** The display's metrics, or null when the context has no resources. */
    @JvmStatic
    fun getDisplayMetrics(context: Context?): DisplayMetrics? = context?.resources?.displayMetrics

    /** The activity's window bounds ([WindowUtils]). */
    fun getWindowBounds(activity: Activity): Rect = activity.getWindowBounds()
}
