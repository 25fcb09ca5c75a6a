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
internal object CpuMetricsCollectorInitializer : ColorToken {

    /**
     * Base keeps gray 128 in both modes, but Light's alpha of 26 is about half of Dark's 51. Debug
     * is green at 51 in both modes, and no Eclipse entry exists.
     */
    private val diff =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(red = 128, green = 128, blue = 128, alpha = 51),
                    ColorMode.Light to Rgba(red = 128, green = 128, blue = 128, alpha = 26)
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 51),
                    ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 51)
                )
        )

    /**
     * Returns the stored map itself on every call.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = diff
}
