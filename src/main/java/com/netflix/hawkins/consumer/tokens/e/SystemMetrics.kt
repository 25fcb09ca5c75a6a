/*
 * Defines one color token as a fixed table of values, looked up first by theme and then by color
 * mode, and it is the only token here with an Eclipse entry.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object SystemMetrics : ColorToken {

    /**
     * Eclipse Dark equals Base Dark; Eclipse Light differs from Base Light only in its last
     * component, 230 against 255.
     */
    private val metrics = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(128, 128, 128, 179),
            ColorMode.Light to Rgba(128, 128, 128, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),
            ColorMode.Light to Rgba(15, 240, 15, 153)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(128, 128, 128, 179),
            ColorMode.Light to Rgba(128, 128, 128, 230)
        )
    )

    /**
     * Returns the stored map itself, which holds three theme keys.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
