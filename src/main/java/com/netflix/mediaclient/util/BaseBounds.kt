/*
 * Snapshots a View's padding and margin on all four sides into one immutable value. Padding is
 * read straight from the View, and each margin comes from the layout params when they are
 * MarginLayoutParams and is 0 otherwise.
 */
package com.netflix.mediaclient.util

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

/**
 * An immutable data class representing the basic bounds of a View.
 */
data class BaseBounds(
    val paddingTop: Int,
    val paddingBottom: Int,
    val paddingLeft: Int,
    val paddingRight: Int,
    val marginTop: Int,
    val marginBottom: Int,
    val marginLeft: Int,
    val marginRight: Int
) {
    companion object {
        /**
         * Create an instance of [BaseBounds] from a View.
         */
        fun View.fromView(): BaseBounds {
            // fromView is an extension declared inside the companion, so callers need the
            // companion's scope, as in with(BaseBounds) { view.fromView() }. Null or plain
            // LayoutParams make all four margins 0.
            return BaseBounds(
                paddingTop = paddingTop,
                paddingBottom = paddingBottom,
                paddingLeft = paddingLeft,
                paddingRight = paddingRight,
                marginTop = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
                marginBottom = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0,
                marginLeft = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
                marginRight = (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
            )
        }
    }
}
