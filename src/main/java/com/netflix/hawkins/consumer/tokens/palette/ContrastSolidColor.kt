/*
 * Supplies one color token as a nested table, resolved first by theme and then by color mode. The
 * table is built once when the object is first used, and colors() hands out that same map on every
 * call. Only Base and Debug have entries, so a lookup for any other theme, such as Eclipse, finds
 * no inner map.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * A Kotlin object, so one instance is shared by all callers and its initializer runs once.
 */
object ContrastSolidColor : ColorToken {
    /**
     * Theme to mode to color; e.g. colors()[HawkinsTheme.Base]?.get(ColorMode.Dark) gives
     * Rgba(255, 255, 255, 255).
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // Under Base, each of the three color channels is 255 in Dark and 0 in Light, and alpha is
        // 255 in both. Debug uses the same value for both modes, so the mode makes no difference
        // there.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 255,
                                green = 255,
                                blue = 255,
                                alpha = 255,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 0,
                                green = 0,
                                blue = 0,
                                alpha = 255,
                            ),
                    ),
                HawkinsTheme.Debug to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 0x0F,
                                green = 0xF0,
                                blue = 0x0F,
                                alpha = 51,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 0x0F,
                                green = 0xF0,
                                blue = 0x0F,
                                alpha = 51,
                            ),
                    ),
            )
    }

    /**
     * Returns the field itself, typed as a read-only Map.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
