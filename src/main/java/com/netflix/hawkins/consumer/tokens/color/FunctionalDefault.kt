/*
 * Maps each listed theme and color mode to one Rgba for this token, exposed through colors()
 * without change.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object FunctionalDefault : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    /**
     * Base inverts by mode, Dark to Rgba(0, 0, 0, 255) and Light to Rgba(255, 255, 255, 255), the
     * reverse of ComponentPrimary, while Debug ignores mode.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(0, 0, 0, 255),
                    ColorMode.Light to Rgba(255, 255, 255, 255),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 153),
                    ColorMode.Light to Rgba(15, 240, 15, 153),
                ),
        )
}
