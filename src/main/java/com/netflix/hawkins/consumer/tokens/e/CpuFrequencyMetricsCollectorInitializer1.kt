/*
 * Supplies one color token as a fixed theme-then-mode table for Base, Debug and Eclipse, built
 * once and returned by colors().
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/** RGBA colors for each [HawkinsTheme] and [ColorMode]. **/

internal object CpuFrequencyMetricsCollectorInitializer1 : ColorToken {

    /**
     * In both Base and Eclipse the Light entry is black with alpha 0, which is fully transparent
     * under standard RGBA. Only the Dark entries, at alpha 179, add visible color there. The key
     * is still present, so a lookup returns that transparent value and never null.
     */
    private val diff = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(red = 22, green = 22, blue = 22, alpha = 179), // Dark
            ColorMode.Light to Rgba(
                red = 0, green = 0, blue = 0, alpha = 0
            ),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 51), // Dark
            ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 51)// Light
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(red = 0, green = 0, blue = 0, alpha = 179), // Dark
            ColorMode.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 0
            ),
        ),
    )

    /**
     * Returns the same map instance on every call.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = diff
}
