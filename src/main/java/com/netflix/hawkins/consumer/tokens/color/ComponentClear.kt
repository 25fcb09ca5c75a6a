/*
 * Defines one color token as a fixed table keyed by theme, then by color mode, and read through
 * colors().
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ComponentClear : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    /**
     * Only Base and Debug are keyed, so any other theme yields null, and each theme gives both
     * modes the same Rgba.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(0, 0, 0, 0),
                    ColorMode.Light to Rgba(0, 0, 0, 0),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 51),
                    ColorMode.Light to Rgba(15, 240, 15, 51),
                ),
        )
}
