/*
 * Builds a view's outline as a rounded rectangle over its padded area, optionally moving the top
 * edge up or the bottom edge down by the radius.
 */
package com.netflix.mediaclient.extensions

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class InsetRoundedOutline(
    val shiftTop: Boolean,
    val radius: Int,
    val extendBottom: Boolean,
) : ViewOutlineProvider() {
    private val rect = Rect()
    override fun getOutline(view: View, outline: Outline) {
        val bottom = view.measuredHeight - view.paddingBottom

        // With paddingTop 10 and radius 8, shiftTop gives a top of 2, so the top curve sits above
        // the padding edge.
        rect.top = if (shiftTop) {
            view.paddingTop - radius
        } else {
            view.paddingTop
        }
        rect.left = view.paddingLeft
        rect.right = view.measuredWidth - view.paddingRight
        rect.bottom = if (extendBottom) {
            bottom + radius
        } else {
            bottom
        }
        outline.setRoundRect(rect, radius.toFloat())
    }
}
