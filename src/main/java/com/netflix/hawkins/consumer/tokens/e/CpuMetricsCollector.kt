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
internal object CpuMetricsCollector : ColorToken {

    /**
     * Base uses the same gray 128 at alpha 77 in both modes, so switching ColorMode leaves this
     * token's Base color unchanged. Eclipse is absent, so its lookup gives null.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(red = 128, green = 128, blue = 128, alpha = 77),
                    ColorMode.Light to Rgba(red = 128, green = 128, blue = 128, alpha = 77)
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 51),
                    ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 51)
                )
        )

    /**
     * Each call returns this same map instance.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
