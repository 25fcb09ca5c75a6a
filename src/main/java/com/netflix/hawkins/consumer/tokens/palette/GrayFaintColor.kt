/*
 * Supplies a faint gray token keyed by theme and then by color mode. The nested map is filled once
 * in the object's initializer and returned whole by colors(). Base and Debug are the only themes
 * present, and within each of them both modes hold the same value.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Singleton object: one map, built on first use, shared by all callers.
 */
object GrayFaintColor : ColorToken {
    /**
     * Theme to mode to color; e.g. Debug then Light gives the Debug value with alpha 51.
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // Base is mid-gray 128 at alpha 77 in both modes, 77/255 ≈ 30% opacity. Debug uses alpha
        // 51, which is 20%.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 128,
                                green = 128,
                                blue = 128,
                                alpha = 77,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 128,
                                green = 128,
                                blue = 128,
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
     * Returns the stored map itself.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
