/*
 * Turns a RippleStyle into a Material 3 ripple configuration that draws its opaque color.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration

fun rippleConfiguration(style: RippleStyle): RippleConfiguration {
    // Hover and drag always use 0.08 and 0.16. A color with alpha 0.12 gives 0.12 on focus and
    // press.
    val rippleAlpha = RippleAlpha(
        hoveredAlpha = 0.08f,
        focusedAlpha = style.alpha,
        pressedAlpha = style.alpha,
        draggedAlpha = 0.16f,
    )
    return RippleConfiguration(
        color = style.opaqueColor,
        rippleAlpha = rippleAlpha,
    )
}
