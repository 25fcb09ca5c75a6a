/*
 * Outlines a view's padded area as a rounded rectangle whose radius follows the area's height,
 * recomputed on each getOutline call.
 */
package com.netflix.mediaclient.extensions

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class RoundedRectOutline : ViewOutlineProvider() {
    private val rect = Rect()

    /**
     * Height plus height over four is half the height, so a 40-pixel rect gives radius 20 and
     * fully round ends.
     */
    private val radius: Float
        get() = (rect.height() + rect.height()) / 4f

    override fun getOutline(view: View, outline: Outline) {
        rect.top = view.paddingTop
        rect.left = view.paddingLeft
        rect.right = view.measuredWidth - view.paddingRight
        rect.bottom = view.measuredHeight - view.paddingBottom

        outline.setRoundRect(rect, radius)
    }
}
