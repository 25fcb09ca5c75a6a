/*
 * Defines one color token as a fixed table of values, looked up first by theme and then by color
 * mode.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object AmberAccent : ColorToken {

    /**
     * Base gives Dark and Light different values, while Debug repeats one value for both modes.
     */
    private val metrics = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(216, 157, 49, 255),
            ColorMode.Light to Rgba(159, 108, 15, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),
            ColorMode.Light to Rgba(15, 240, 15, 153)
        )
    )

    /**
     * Hands back the stored map itself, so a theme with no key, such as Eclipse, looks up to null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
