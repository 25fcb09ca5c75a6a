package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/** Readies an activity that shows a panel over the game. */
object ActivityHelper {
    /** The window is see-through, so the game shows around the panel. */
    fun prepare(activity: Activity) {
        activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
