/*
 * Pairs each theme and color mode with one Rgba for this token, served through colors() from a map
 * built once.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ComponentOverlay : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    /**
     * Base flips by mode, with Dark giving Rgba(255, 255, 255, 102) and Light giving Rgba(0, 0, 0,
     * 102), while Debug ignores mode.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(255, 255, 255, 102),
                    ColorMode.Light to Rgba(0, 0, 0, 102),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 153),
                    ColorMode.Light to Rgba(15, 240, 15, 153),
                ),
        )
}
