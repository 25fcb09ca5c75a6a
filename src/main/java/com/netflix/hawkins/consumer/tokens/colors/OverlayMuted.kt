/*
 * Supplies one color token as a fixed table of RGBA values for three themes and both color modes,
 * returned directly by colors().
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object OverlayMuted: ColorToken {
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
     * Base Dark is white at alpha 102 (40%) while Light is gray at 179 (70%); Eclipse is gray at
     * 179 in Dark and 230 (90%) in Light, so Eclipse lookups return a value here.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(255, 255, 255, 102),
            ColorMode.Light to Rgba(128, 128, 128, 179),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),
            ColorMode.Light to Rgba(15, 240, 15, 153),
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(128, 128, 128, 179),
            ColorMode.Light to Rgba(128, 128, 128, 230),
        ),
    )
}
