/*
 * Pads or moves a view by the system bar and display cutout insets, on top of the view's own
 * starting padding and margins. applyWindowInsets captures those base bounds once and keeps them
 * in a view tag, so repeated calls reuse the first values. It then installs a listener that
 * rebuilds padding and margins from base plus current insets on every inset pass, and requests a
 * fresh pass.
 */
package com.netflix.mediaclient.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.netflix.nfgsdk.R

/**
 * A half-opaque dark gray: alpha 128 out of 255.
 */
private val scrimColor = Color.argb(128, 27, 27, 27)

fun getScrimColor(): Int {
    return scrimColor
}

fun View.applyWindowInsets(
    paddingStart: Boolean = false,
    paddingEnd: Boolean = false,
    paddingTop: Boolean = false,
    paddingBottom: Boolean = false,
    marginStart: Boolean = false,
    marginEnd: Boolean = false,
    marginBottom: Boolean = false,
    @WindowInsetsCompat.Type.InsetsType insetsType: Int =
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    spacingProvider: () -> BaseBounds = { getInsetSpacing(this) }
) {

    // Read once here and not inside the listener, so each inset pass adds to the same base instead
    // of to padding that an earlier pass already widened.
    val insetSpacing = spacingProvider()

    // margin is passed as false, so through this entry point the top margin never takes the top
    // inset; the listener returns the insets unconsumed, so child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, compat ->
        applyInsets(
            insetsType,
            paddingStart,
            paddingEnd,
            paddingTop,
            paddingBottom,
            insetSpacing,
            marginStart,
            marginEnd,
            margin = false,
            marginBottom,
            view,
            compat
        )
    }
    // Without this request, the listener waits for the next inset dispatch.
    requestApplyInsets()
}

private fun getInsetSpacing(view: View): BaseBounds {
    // A tag that already holds BaseBounds means the view was captured before; otherwise the
    // current bounds are read from the view and saved in the tag.
    val baseBounds = view.getTag(R.id.andsdk_base_bounds_view_tag)
    val insetSpacing: BaseBounds = if (baseBounds is BaseBounds) {
        baseBounds
    } else {
        with(BaseBounds) { view.fromView() }.also {
            view.setTag(R.id.andsdk_base_bounds_view_tag, it)
        }
    }
    return insetSpacing
}

private fun applyInsets(
    @WindowInsetsCompat.Type.InsetsType insetsType: Int,
    paddingStart: Boolean,
    paddingEnd: Boolean,
    paddingTop: Boolean,
    paddingBottom: Boolean,
    insetSpacing: BaseBounds,
    marginStart: Boolean,
    marginEnd: Boolean,
    margin: Boolean,
    marginBottom: Boolean,
    view: View,
    compat: WindowInsetsCompat
): WindowInsetsCompat {
    val insets = compat.getInsets(insetsType)

    if (paddingStart || paddingEnd || paddingTop || paddingBottom) {
        // Start and end map to left and right by layout direction, so in RTL paddingStart adds the
        // right inset. Example: base left padding 16, left inset 24, and paddingStart true in LTR
        // give a left padding of 40.
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val paddingLeft = if (isRtl) paddingEnd else paddingStart
        val paddingRight = if (isRtl) paddingStart else paddingEnd
        view.setPadding(
            insetSpacing.paddingLeft + if (paddingLeft) insets.left else 0,
            insetSpacing.paddingTop + if (paddingTop) insets.top else 0,
            insetSpacing.paddingRight + if (paddingRight) insets.right else 0,
            insetSpacing.paddingBottom + if (paddingBottom) insets.bottom else 0
        )
    }

    if (marginStart || marginEnd || margin || marginBottom) {
        // The margin branch needs MarginLayoutParams; any other layout params type makes this cast
        // throw ClassCastException.
        val lp: ViewGroup.MarginLayoutParams =
            view.layoutParams as ViewGroup.MarginLayoutParams

        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val marginLeft = if (isRtl) marginEnd else marginStart
        val marginRight = if (isRtl) marginStart else marginEnd

        lp.topMargin = insetSpacing.marginTop + if (margin) insets.top else 0
        lp.bottomMargin = insetSpacing.marginBottom + if (marginBottom) insets.bottom else 0
        lp.leftMargin = insetSpacing.marginLeft + if (marginLeft) insets.left else 0
        lp.rightMargin = insetSpacing.marginRight + if (marginRight) insets.right else 0
        view.layoutParams = lp
    }

    return compat
}
