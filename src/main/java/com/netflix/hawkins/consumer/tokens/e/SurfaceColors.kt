/*
 * Provides surface colors as a nested map of theme to color mode to Rgba, filled once in init and
 * returned as the same instance by colors().
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Colors used for surfaces and backgrounds.
 */
object SurfaceColors : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors

    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not used further here.
        val category = TokenCategory.Component
        // Base is opaque, fourth component 255, with dark gray 35,35,35 on Dark and white on
        // Light; Debug is the green at fourth component 51 in both modes.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(35, 35, 35, 255),
                    ColorMode.Light to Rgba(255, 255, 255, 255),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 51),
                    ColorMode.Light to Rgba(15, 240, 15, 51),
                ),
            )
    }
}
