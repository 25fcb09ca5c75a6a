package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Mid-gray at a = 77 (about 30% of 255) in both Base schemes. Debug drops to a = 51 (20%). The
 * values match GrayFaintVariantColor, but the two are separate objects, so editing one leaves the
 * other unchanged.
 */
object GrayFaintColor : ColorToken {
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
                                r = 128,
                                g = 128,
                                b = 128,
                                a = 77,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 128,
                                g = 128,
                                b = 128,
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
