package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Opaque (a = 255) white on Dark and black on Light. Debug is not opaque: it uses a = 51, about
 * 20% of 255.
 */
object ContrastSolidColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>>

    init {
        val tier = TokenTier.Component
        // Only Base and Debug are keyed, so Map.get for HawkinsTheme.Eclipse returns null.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorScheme.Dark to
                            ColorToken.Color(
                                r = 255,
                                g = 255,
                                b = 255,
                                a = 255,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 0,
                                g = 0,
                                b = 0,
                                a = 255,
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
            )
    }

    override fun colorsByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>> = colors
}
