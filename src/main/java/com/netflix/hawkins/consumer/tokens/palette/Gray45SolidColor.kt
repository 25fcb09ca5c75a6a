package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Opaque (a = 255) 45-gray, the same in Dark and Light.
 */
object Gray45SolidColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>>

    init {
        val tier = TokenTier.Foundational
        // Only Base is keyed, so Map.get for Debug or Eclipse returns null.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorScheme.Dark to
                            ColorToken.Color(
                                r = 45,
                                g = 45,
                                b = 45,
                                a = 255,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 45,
                                g = 45,
                                b = 45,
                                a = 255,
                            ),
                    ),
            )
    }

    override fun colorsByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>> = colors
}
