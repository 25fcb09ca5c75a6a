package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration

fun rippleConfiguration(metrics: ColorMetrics): RippleConfiguration {
    // Uses the same alphas as themeRippleConfiguration; keep the two in step when changing either.
    val rippleAlpha = RippleAlpha(
        hoveredAlpha = 0.08f,
        focusedAlpha = metrics.alpha,
        pressedAlpha = metrics.alpha,
        draggedAlpha = 0.16f,
    )
    return RippleConfiguration(
        color = metrics.opaqueColor,
        rippleAlpha = rippleAlpha,
    )
}
