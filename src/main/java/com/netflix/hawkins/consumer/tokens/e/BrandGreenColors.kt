/*
 * Provides the brand green for each theme and color mode as a nested map, theme then mode, filled
 * once in init; colors() only hands back that map.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Brand Green colors.
 */
object BrandGreenColors : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors

    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not used further here.
        val category = TokenCategory.Component
        // Base is opaque in both modes, fourth component 255, with lower channel values on Light
        // than on Dark; Debug is the same green as in BorderColors, used for both modes.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(43, 184, 113, 255),
                    ColorMode.Light to Rgba(12, 136, 73, 255),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 153),
                    ColorMode.Light to Rgba(15, 240, 15, 153),
                ),
            )
    }
}
