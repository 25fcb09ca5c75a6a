/*
 * Supplies one color token as a fixed table, keyed first by HawkinsTheme and then by ColorMode,
 * which the singleton builds once and returns unchanged from colors().
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/** RGBA colors for each [HawkinsTheme] and [ColorMode]. **/

internal object CpuFrequencyMetricsCollector : ColorToken {

    /**
     * Only Base and Debug are present, so getting HawkinsTheme.Eclipse from this map yields null.
     * Base is white in Dark and black in Light, both at alpha 102.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(red = 255, green = 255, blue = 255, alpha = 102),
                    ColorMode.Light to Rgba(red = 0, green = 0, blue = 0, alpha = 102)
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 153),
                    ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 153)
                )
        )

    /**
     * Returns the stored map itself, so every call sees the same read-only instance.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
