package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Base flips with the scheme: white on Dark, black on Light, both at a = 179 (about 70% of 255).
 * ContrastSolidColor uses the same pair at full opacity.
 */
object ContrastTranslucentColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>>

    init {
        val tier = TokenTier.Component
        // Debug uses one colour at a = 153 (60% of 255) for both schemes. Only Base and Debug are
        // keyed, so Map.get for Eclipse returns null.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorScheme.Dark to
                            ColorToken.Color(
                                r = 255,
                                g = 255,
                                b = 255,
                                a = 179,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 0,
                                g = 0,
                                b = 0,
                                a = 179,
                            ),
                    ),
                HawkinsTheme.Debug to
                    mapOf(
                        ColorScheme.Dark to
                            ColorToken.Color(
                                r = 0x0F,
                                g = 0xF0,
                                b = 0x0F,
                                a = 153,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 0x0F,
                                g = 0xF0,
                                b = 0x0F,
                                a = 153,
                            ),
                    ),
            )
    }

    override fun colorsByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>> = colors
}
