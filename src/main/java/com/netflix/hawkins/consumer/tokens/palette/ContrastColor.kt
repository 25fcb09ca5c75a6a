/*
 * Stores the contrast color as a fixed table, keyed first by theme and then by color mode, and
 * returns the whole table through colors(). Base sets opaque white against Dark and opaque black
 * against Light.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object ContrastColor: ColorToken {
    /**
     * Returns the same map on every call. It holds only Base and Debug, so looking up any other
     * theme gives null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metric = TokenCategory.Component
    /**
     * The Debug entry uses one green for both modes, with alpha 153 of 255, about 60% opacity.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(red=255, green=255, blue=255, alpha=255),
            ColorMode.Light to Rgba(red=0, green=0, blue=0, alpha=255),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(red=15, green=240, blue=15, alpha=153),
            ColorMode.Light to Rgba(red=15, green=240, blue=15, alpha=153),
        ),
    )
}
