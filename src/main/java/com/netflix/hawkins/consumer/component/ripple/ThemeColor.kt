package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenTheme
import com.netflix.hawkins.consumer.tokens.compose.color as colorFor

/**
 * Resolves a color composite for a theme and groups its opaque form together with its alpha.
 * @param theme The theme to resolve the color for
 * @param composite The color composite to resolve
 */
class ThemeColor(
    theme: TokenTheme,
    composite: ColorToken
) {
    /**
     * Resolved once at construction, so a theme change needs a new ThemeColor.
     */
    private val color: Color = colorFor(composite, theme)
    /**
     * Same split as RippleStyle: the opaque color is kept apart from its alpha.
     */
    val opaqueColor: Color = color.copy(alpha = 1.0f)
    val alpha: Float = color.alpha
}
