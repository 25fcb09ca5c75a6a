/*
 * Supplies a translucent gray token from a theme-then-mode table that the object's initializer
 * builds once and colors() returns. Base, Debug and Eclipse all have entries. Eclipse Dark matches
 * Base Dark, but Eclipse Light is more opaque, so Eclipse is the only theme here where the mode
 * changes this token.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Singleton; the map below is built on first use and shared by every caller.
 */
object GrayTranslucentColor : ColorToken {
    /**
     * Keyed first by theme, then by mode; e.g. Eclipse then Light gives Rgba(128, 128, 128, 230).
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // Base uses alpha 179 in both modes, about 70% of 255. Debug uses alpha 153, which is 60%,
        // in both modes. Eclipse Light raises alpha to 230, about 90%, while keeping the same 128
        // gray.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 128,
                                green = 128,
                                blue = 128,
                                alpha = 179,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 128,
                                green = 128,
                                blue = 128,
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
                HawkinsTheme.Eclipse to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 128,
                                green = 128,
                                blue = 128,
                                alpha = 179,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 128,
                                green = 128,
                                blue = 128,
                                alpha = 230,
                            ),
                    ),
            )
    }

    /**
     * Hands back the stored map without copying or rebuilding it.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
