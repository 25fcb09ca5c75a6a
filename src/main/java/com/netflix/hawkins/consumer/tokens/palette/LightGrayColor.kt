/*
 * Stores the light gray color as a fixed table, keyed first by theme and then by color mode, and
 * returns the whole table through colors(). Unlike most tables here, it also covers the Eclipse
 * theme. This is the object that the lightGray property returns.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object LightGrayColor: ColorToken {
    /**
     * Returns the same map on every call. It holds Base, Debug and Eclipse, so looking up any
     * other theme gives null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metric = TokenCategory.Component
    /**
     * Base stays light in both modes. Eclipse is dark gray (35) for Dark and white for Light.
     * Debug uses alpha 51 of 255, which is 20% opacity.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(red=242, green=242, blue=242, alpha=255),
            ColorMode.Light to Rgba(red=229, green=229, blue=229, alpha=255),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(red=15, green=240, blue=15, alpha=51),
            ColorMode.Light to Rgba(red=15, green=240, blue=15, alpha=51),
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(red=35, green=35, blue=35, alpha=255),
            ColorMode.Light to Rgba(red=255, green=255, blue=255, alpha=255),
        ),
    )
}
