package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Colors to be used to represent text or legend. Opaque in the base theme.
 */
object TextColors : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors

    /**
     * Base alpha 255 is fully opaque: white text in dark mode, black text in light mode.
     */
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not used further here.
        val category = TokenCategory.Component
        // Debug uses one green at 60% alpha (153/255) for both modes, so debug text is not opaque.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(255, 255, 255, 255),
                    ColorMode.Light to Rgba(0, 0, 0, 255),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 153),
                    ColorMode.Light to Rgba(15, 240, 15, 153),
                ),
            )
    }
}
