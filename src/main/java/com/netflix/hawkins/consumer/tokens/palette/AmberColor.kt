/*
 * Stores the amber color as a fixed table, keyed first by theme and then by color mode, and
 * returns the whole table through colors(). Callers pick a theme entry, then a mode entry, to get
 * the Rgba value.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object AmberColor: ColorToken {
    /**
     * Returns the same map on every call. It holds only Base and Debug, so looking up any other
     * theme gives null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metric = TokenCategory.Component
    /**
     * Base has different channels for Dark and Light. Debug uses one green for both modes, with
     * alpha 153 of 255, about 60% opacity.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(red=216, green=157, blue=49, alpha=255),
            ColorMode.Light to Rgba(red=159, green=108, blue=15, alpha=255),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(red=15, green=240, blue=15, alpha=153),
            ColorMode.Light to Rgba(red=15, green=240, blue=15, alpha=153),
        ),
    )
}
