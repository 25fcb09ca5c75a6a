/*
 * Supplies one color token as a fixed theme-then-mode table covering Base, Debug and Eclipse,
 * which the singleton builds once and returns from colors().
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/** RGBA colors for each [HawkinsTheme] and [ColorMode]. **/

internal object DefaultRetryPolicy : ColorToken {

    /**
     * All three themes give Light an alpha of 51. In Dark, Eclipse is stronger at alpha 102 than
     * Base at 77, though both use gray 128, while Debug stays green at 51 in either mode.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(red = 128, green = 128, blue = 128, alpha = 77),
                    ColorMode.Light to Rgba(red = 128, green = 128, blue = 128, alpha = 51)
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 51),
                    ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 51)
                ),
            HawkinsTheme.Eclipse to
                mapOf(
                    ColorMode.Dark to Rgba(red = 128, green = 128, blue = 128, alpha = 102),
                    ColorMode.Light to Rgba(red = 128, green = 128, blue = 128, alpha = 51)
                )
        )

    /**
     * Hands back the same map instance each time, so callers share one table.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
