package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Shading shows only in Dark. Base Dark is 22-gray at a = 102 (40% of 255) and Eclipse Dark is
 * black at a = 51 (20%). Both Light entries use a = 0, so they draw nothing whatever their RGB.
 */
object DarkShadeColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>>

    init {
        val tier = TokenTier.Component
        // All three themes are keyed, each with both schemes, so no theme and scheme lookup here
        // returns null. Removing a Light entry would make Map.get return null instead of a
        // transparent colour.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorScheme.Dark to
                            ColorToken.Color(
                                r = 22,
                                g = 22,
                                b = 22,
                                a = 102,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 0,
                                g = 0,
                                b = 0,
                                a = 0,
                            ),
                    ),
                HawkinsTheme.Debug to
                    mapOf(
                        ColorScheme.Dark to
                            ColorToken.Color(
                                r = 0x0F,
                                g = 0xF0,
                                b = 0x0F,
                                a = 51,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 0x0F,
                                g = 0xF0,
                                b = 0x0F,
                                a = 51,
                            ),
                    ),
                HawkinsTheme.Eclipse to
                    mapOf(
                        ColorScheme.Dark to
                            ColorToken.Color(
                                r = 0,
                                g = 0,
                                b = 0,
                                a = 51,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 0,
                                g = 0,
                                b = 0,
                                a = 0,
                            ),
                    ),
            )
    }

    override fun colorsByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>> = colors
}
