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

internal object DeviceBatteryMetricsCollector : ColorToken {
    /**
     * Base is white in Dark and black in Light at alpha 255, the highest alpha used in this
     * package. Debug's green at alpha 51 is far fainter than Base here, and Eclipse is absent, so
     * its lookup yields null.
     */
    private val getMetric = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(red = 255, green = 255, blue = 255, alpha = 255), // Dark
            ColorMode.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 255
            ) // Light
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 51), // Dark
            ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 51)// Light
        )
    )

    /**
     * Returns this same map instance on every call.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = getMetric
}
