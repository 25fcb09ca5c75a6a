/*
 * Supplies one translucent color token as a nested table, resolved first by theme and then by
 * color mode. The object's initializer fills the table once, and colors() returns that same map.
 * Only Base and Debug are keyed, so an Eclipse lookup finds no inner map.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Singleton object: the map below is built on first access and shared by all callers.
 */
object ContrastTranslucentColor : ColorToken {
    /**
     * Outer key is the theme, inner key the mode; e.g. Base then Light yields Rgba(0, 0, 0, 179).
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // Base keeps alpha at 179 in both modes, 179/255 ≈ 70% of the full 255 used by the solid
        // tokens, and swaps only the color channels between 255 and 0. Debug entries are identical
        // across modes, with alpha 153 = 60% of 255.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 255,
                                green = 255,
                                blue = 255,
                                alpha = 179,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 0,
                                green = 0,
                                blue = 0,
                                alpha = 179,
                            ),
                    ),
                HawkinsTheme.Debug to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 0x0F,
                                green = 0xF0,
                                blue = 0x0F,
                                alpha = 153,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 0x0F,
                                green = 0xF0,
                                blue = 0x0F,
                                alpha = 153,
                            ),
                    ),
            )
    }

    /**
     * Returns the stored map itself rather than building a new one per call.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
