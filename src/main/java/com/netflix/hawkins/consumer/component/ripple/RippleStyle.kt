package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.ui.graphics.Color

/**
 * Groups a composite color's opaque form together with its alpha.
 * @param color The composite color
 */
class RippleStyle(color: Color) {

    /**
     * Splits the color into an opaque copy and its alpha, e.g. black at 0.4 gives opaque black and
     * 0.4.
     */
    val opaqueColor: Color = color.copy(alpha = 1.0f)
    val alpha: Float = color.alpha
}
