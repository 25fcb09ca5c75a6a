/*
 * Stores white as a fixed table, keyed by theme and then by color mode, and returns it through
 * colors(). It has only a Base entry: opaque white in both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object WhiteColor: ColorToken {
    /**
     * Returns the same map on every call. Looking up Debug or any theme other than Base gives
     * null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metric = TokenCategory.Foundational
    /**
     * Dark and Light are identical, so the color mode does not change the result.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(red=255, green=255, blue=255, alpha=255),
            ColorMode.Light to Rgba(red=255, green=255, blue=255, alpha=255),
        ),
    )
}
