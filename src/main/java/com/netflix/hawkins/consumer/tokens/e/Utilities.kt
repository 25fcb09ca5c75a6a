/*
 * Defines one color token as a fixed table of values, looked up first by theme and then by color
 * mode.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object Utilities : ColorToken {

    /**
     * It holds the same entries as TranslucentContrast's table, value for value.
     */
    private val diff = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(255, 255, 255, 102),
            ColorMode.Light to Rgba(0, 0, 0, 102)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),
            ColorMode.Light to Rgba(15, 240, 15, 153)
        )
    )

    /**
     * Returns the stored map unchanged; only Base and Debug are keyed.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = diff
}
