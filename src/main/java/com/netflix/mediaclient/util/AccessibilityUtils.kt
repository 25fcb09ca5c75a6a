package com.netflix.mediaclient.util

import android.view.View

/** Accessibility helpers of the sign-in forms. */
object AccessibilityUtils {
    /** Gives [view] a touch area of at least [minSize] pixels, sending its touches to [target]. */
    @JvmStatic
    fun ensureMinTouchTarget(view: View, target: View, minSize: Int) = TouchTargetUtils.expandTouchTarget(view, target, minSize)
}
