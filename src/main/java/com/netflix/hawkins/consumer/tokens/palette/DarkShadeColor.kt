/*
 * Supplies a shade token keyed by theme and then by color mode, built once in the object's
 * initializer and returned as a whole by colors(). It is one of only two tokens here with an
 * Eclipse entry, so Base, Debug and Eclipse all resolve. In Light mode, both Base and Eclipse use
 * alpha 0, which leaves the token fully transparent. Only Dark mode gives a visible shade.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Kotlin object: one shared instance, initialized on first use.
 */
object DarkShadeColor : ColorToken {
    /**
     * Theme to mode to color; an absent theme key gives null from a plain Map lookup.
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // Base Dark is Rgba(22, 22, 22, 102); 102/255 = 40% opacity. Eclipse Dark is black at
        // alpha 51, i.e. 51/255 = 20%. The two Light entries are all zeros. Debug repeats one
        // value, with alpha 51, for both modes.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 22,
                                green = 22,
                                blue = 22,
                                alpha = 102,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 0,
                                green = 0,
                                blue = 0,
                                alpha = 0,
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
                HawkinsTheme.Eclipse to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 0,
                                green = 0,
                                blue = 0,
                                alpha = 51,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 0,
                                green = 0,
                                blue = 0,
                                alpha = 0,
                            ),
                    ),
            )
    }

    /**
     * Hands back the same read-only map on every call.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
