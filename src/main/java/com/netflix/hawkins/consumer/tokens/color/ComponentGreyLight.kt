/*
 * Gives one color token per theme and color mode, and colors() returns it as a read-only nested
 * map.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ComponentGreyLight : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    /**
     * Base differs by mode only in its last value, 77 for Dark and 51 for Light, while Debug
     * repeats one Rgba for both.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(128, 128, 128, 77),
                    ColorMode.Light to Rgba(128, 128, 128, 51),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 51),
                    ColorMode.Light to Rgba(15, 240, 15, 51),
                ),
        )
}
