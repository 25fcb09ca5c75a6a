/*
 * Lists one Rgba per theme and color mode for this token, and colors() hands back the stored
 * nested map each time.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ComponentPrimary : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    /**
     * Base swaps components by mode, Dark to Rgba(255, 255, 255, 255) and Light to Rgba(0, 0, 0,
     * 255), while Debug keeps one value.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(255, 255, 255, 255),
                    ColorMode.Light to Rgba(0, 0, 0, 255),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 153),
                    ColorMode.Light to Rgba(15, 240, 15, 153),
                ),
        )
}
