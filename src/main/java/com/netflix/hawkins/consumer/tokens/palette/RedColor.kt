/*
 * Stores the red color as a fixed table, keyed first by theme and then by color mode, and returns
 * the whole table through colors(). Base uses an opaque darker red for Dark and a brighter, partly
 * transparent red for Light.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object RedColor: ColorToken {
    /**
     * Returns the same map on every call. It holds only Base and Debug, so looking up any other
     * theme gives null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metric = TokenCategory.Component
    /**
     * Alpha 179 of 255 gives about 70% opacity for Light. Debug uses alpha 51, which is 20%.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(red=153, green=22, blue=29, alpha=255),
            ColorMode.Light to Rgba(red=229, green=9, blue=20, alpha=179),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(red=15, green=240, blue=15, alpha=51),
            ColorMode.Light to Rgba(red=15, green=240, blue=15, alpha=51),
        ),
    )
}
