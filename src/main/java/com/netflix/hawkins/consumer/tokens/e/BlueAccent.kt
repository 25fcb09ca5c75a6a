/*
 * Defines one color token as a fixed table of values, looked up first by theme and then by color
 * mode.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object BlueAccent : ColorToken {

    /**
     * In Base, the Dark value is lighter than the Light one, for example 255 against 157 in the
     * third component.
     */
    private val metrics = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(105, 168, 255, 255),
            ColorMode.Light to Rgba(29, 82, 157, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),
            ColorMode.Light to Rgba(15, 240, 15, 153)
        )
    )

    /**
     * Returns the stored map unchanged; themes without a key yield null on lookup.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
