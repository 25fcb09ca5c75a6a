/*
 * Defines one color token as a fixed table of values, looked up first by theme and then by color
 * mode.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object TranslucentContrast : ColorToken {

    /**
     * Base flips between modes: white in Dark and black in Light, both with last component 102.
     */
    private val metrics = mapOf(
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
     * Returns the stored map itself; a theme with no key looks up to null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
