package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Pairs each scheme with the opposite colour to ContrastTranslucentColor: black on Dark, white on
 * Light, both at a = 77 (about 30% of 255).
 */
object InverseFaintColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>>

    init {
        val tier = TokenTier.Component
        // Only Base and Debug are keyed, so Map.get for HawkinsTheme.Eclipse returns null. Debug
        // sits at a = 51 (20%) in both schemes.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorScheme.Dark to
                            ColorToken.Color(
                                r = 0,
                                g = 0,
                                b = 0,
                                a = 77,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 255,
                                g = 255,
                                b = 255,
                                a = 77,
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
