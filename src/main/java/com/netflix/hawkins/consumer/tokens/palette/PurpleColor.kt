/*
 * Stores the purple color as a fixed table, keyed by theme and then by color mode, and returns it
 * through colors(). It has only a Base entry, whose values are identical for both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object PurpleColor: ColorToken {
    /**
     * Returns the same map on every call. Looking up Debug or any theme other than Base gives
     * null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metric = TokenCategory.Foundational
    /**
     * Alpha 230 of 255 is about 90% opacity.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(red=176, green=56, blue=220, alpha=230),
            ColorMode.Light to Rgba(red=176, green=56, blue=220, alpha=230),
        ),
    )
}
