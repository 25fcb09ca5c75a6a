/*
 * Stores a see-through contrast color as a fixed table, keyed first by theme and then by color
 * mode, and returns the whole table through colors(). It matches ContrastColor's white for Dark
 * and black for Light, but at reduced opacity.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object TranslucentContrastColor: ColorToken {
    /**
     * Returns the same map on every call. It holds only Base and Debug, so looking up any other
     * theme gives null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metric = TokenCategory.Component
    /**
     * Alpha 102 of 255 is 40% opacity in Base. Debug uses 153, which is 60%.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(red=255, green=255, blue=255, alpha=102),
            ColorMode.Light to Rgba(red=0, green=0, blue=0, alpha=102),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(red=15, green=240, blue=15, alpha=153),
            ColorMode.Light to Rgba(red=15, green=240, blue=15, alpha=153),
        ),
    )
}
