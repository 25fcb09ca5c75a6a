/*
 * Supplies an overlay token whose color depends on theme and color mode. It keeps a nested map
 * that is built once when the object is initialized and returned unchanged by colors(). Only Base
 * and Debug are present, so other themes find no inner map.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Singleton; the map below is created on first access and shared.
 */
object FaintOverlayColor : ColorToken {
    /**
     * Keyed first by theme, then by mode; e.g. Base then Dark gives Rgba(255, 255, 255, 51).
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // Under Base, the two modes differ in both color and alpha. Dark is white at alpha 51,
        // 51/255 = 20%, and Light is mid-gray 128 at alpha 102, which is 40%. Debug uses alpha 153
        // in both modes.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 255,
                                green = 255,
                                blue = 255,
                                alpha = 51,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 128,
                                green = 128,
                                blue = 128,
                                alpha = 102,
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
            )
    }

    /**
     * Returns the stored map directly; no per-call work.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
