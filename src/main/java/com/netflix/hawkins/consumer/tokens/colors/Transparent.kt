/*
 * Supplies one color token as a fixed table of RGBA values for three themes and both modes,
 * returned directly by colors().
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object Transparent: ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    /**
     * Object initializers run in source order, so this block runs before metrics is assigned and
     * must not call colors().
     */
    init {
        // Read before the table is built; the value itself is not used.
        val category = TokenCategory.Component
    }

    /**
     * Base and Eclipse are all zeros, alpha 0, so nothing shows; Debug green uses alpha 51 (20%)
     * rather than the 153 (60%) in the other tokens' Debug entries.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0, 0, 0, 0),
            ColorMode.Light to Rgba(0, 0, 0, 0),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 51),
            ColorMode.Light to Rgba(15, 240, 15, 51),
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(0, 0, 0, 0),
            ColorMode.Light to Rgba(0, 0, 0, 0),
        ),
    )
}
