/*
 * Supplies one color token as a fixed table, keyed first by HawkinsTheme and then by ColorMode,
 * which the singleton builds once and returns from colors().
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/** RGBA colors for each [HawkinsTheme] and [ColorMode]. **/

internal object DeviceBatteryMetrics : ColorToken {
    /**
     * The Base values match CpuFrequencyMetricsCollector exactly, white and black at alpha 102,
     * but Debug uses alpha 51 here instead of 153. Eclipse has no key, so its lookup yields null.
     */
    private val diff = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(red = 255, green = 255, blue = 255, alpha = 102), // Dark
            ColorMode.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 102
            ) // Light
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 51), // Dark
            ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 51)
        )
    )

    /**
     * Returns the stored map, the same instance on every call.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = diff
}
