/*
 * Defines one color token as a fixed table of values, looked up first by theme and then by color
 * mode.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object SystemMetricsLogger : ColorToken {

    /**
     * Base uses one value for both modes, so a mode change does not alter this token.
     */
    private val metrics = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(153, 22, 29, 255),
            ColorMode.Light to Rgba(153, 22, 29, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),
            ColorMode.Light to Rgba(15, 240, 15, 153)
        )
    )

    /**
     * Returns the stored map itself; only Base and Debug have keys.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
