/*
 * Holds one color token as a nested map from theme to color mode to Rgba, built once with the
 * object.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ComponentGrey : ColorToken {
    /**
     * Lookups go outer then inner: Base with Light gives Rgba(128, 128, 128, 179), and Dark
     * differs only in the last value, 102.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(128, 128, 128, 102),
                    ColorMode.Light to Rgba(128, 128, 128, 179),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 153),
                    ColorMode.Light to Rgba(15, 240, 15, 153),
                ),
        )
}
