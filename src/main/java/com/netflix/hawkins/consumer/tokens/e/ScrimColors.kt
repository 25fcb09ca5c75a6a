/*
 * Maps each theme, then color mode, to a scrim color; the map is assigned once in init and every
 * colors() call returns that same instance.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ScrimColors : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors

    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not used further here.
        val category = TokenCategory.Component
        // Base flips against the mode, black on Dark and white on Light, both with fourth
        // component 77; Debug uses the green with fourth component 51.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(0, 0, 0, 77),
                    ColorMode.Light to Rgba(255, 255, 255, 77),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 51),
                    ColorMode.Light to Rgba(15, 240, 15, 51),
                ),
            )
    }
}
