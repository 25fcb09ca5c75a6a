/*
 * Supplies one color token as a fixed theme-then-mode table covering Base, Debug and Eclipse,
 * built once by the singleton and handed out by colors().
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/** RGBA colors for each [HawkinsTheme] and [ColorMode]. **/

internal object CpuFrequencyMetricsCollectorInitializer : ColorToken {

    /**
     * Base and Eclipse share the same Light value, gray 128 at alpha 51, and differ only in Dark:
     * gray 22 at alpha 128 for Base against black at alpha 77 for Eclipse. Debug uses one green in
     * both modes.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(red = 22, green = 22, blue = 22, alpha = 128),
                    ColorMode.Light to Rgba(red = 128, green = 128, blue = 128, alpha = 51)
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 51),
                    ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 51)
                ),
            HawkinsTheme.Eclipse to
                mapOf(
                    ColorMode.Dark to Rgba(red = 0, green = 0, blue = 0, alpha = 77),
                    ColorMode.Light to Rgba(red = 128, green = 128, blue = 128, alpha = 51)
                )
        )
    /**
     * Hands back the stored map rather than a new one, so each caller gets the same instance.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
