/*
 * Supplies a faint token whose color flips with the color mode, read from a theme-then-mode map.
 * The map is built once in the object's initializer and returned by colors(). Only Base and Debug
 * are keyed, so other themes find no inner map.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Kotlin object: one shared instance, initialized on first access.
 */
object InverseFaintColor : ColorToken {
    /**
     * Theme to mode to color; e.g. Base then Dark gives Rgba(0, 0, 0, 77).
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // Base maps the modes the opposite way to ContrastSolidColor: Dark is black and Light is
        // white, both at alpha 77, about 30% of 255. Debug holds one value, with alpha 51, for
        // both modes.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 0,
                                green = 0,
                                blue = 0,
                                alpha = 77,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 255,
                                green = 255,
                                blue = 255,
                                alpha = 77,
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
     * Returns the same read-only map each call.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
