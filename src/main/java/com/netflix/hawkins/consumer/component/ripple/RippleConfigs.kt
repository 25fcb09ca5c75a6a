/*
 * Turns a resolved ThemeColor into a Material 3 ripple configuration drawn in its opaque color.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration

fun themeRippleConfiguration(metric: ThemeColor): RippleConfiguration {
    // Only focus and press take the alpha of the theme color, while hover and drag stay at 0.08
    // and 0.16.
    val rippleAlpha = RippleAlpha(
        hoveredAlpha = 0.08f,
        focusedAlpha = metric.alpha,
        pressedAlpha = metric.alpha,
        draggedAlpha = 0.16f,
    )
    return RippleConfiguration(
        color = metric.opaqueColor,
        rippleAlpha = rippleAlpha,
    )
}
