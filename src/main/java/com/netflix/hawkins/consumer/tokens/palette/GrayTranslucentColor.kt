package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Mid-gray (128, 128, 128) whose alpha changes only under Eclipse Light. Read as a share of 255, a
 * = 179 is about 70% opacity and a = 230 about 90%.
 */
object GrayTranslucentColor : ColorToken {
    /**
     * Keyed by theme, then scheme. Every theme here has both Dark and Light, so a lookup for a
     * listed theme always finds a colour.
     */
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>>

    init {
        val tier = TokenTier.Component
        // Built once, on first access to the object. This is the only place the val is assigned.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorScheme.Dark to
                            ColorToken.Color(
                                r = 128,
                                g = 128,
                                b = 128,
                                a = 179,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 128,
                                g = 128,
                                b = 128,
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
                HawkinsTheme.Eclipse to
                    mapOf(
                        ColorScheme.Dark to
                            ColorToken.Color(
                                r = 128,
                                g = 128,
                                b = 128,
                                a = 179,
                            ),
                        ColorScheme.Light to
                            ColorToken.Color(
                                r = 128,
                                g = 128,
                                b = 128,
                                a = 230,
                            ),
                    ),
            )
    }

    /**
     * Every call returns the same map instance.
     */
    override fun colorsByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Color>> = colors
}
