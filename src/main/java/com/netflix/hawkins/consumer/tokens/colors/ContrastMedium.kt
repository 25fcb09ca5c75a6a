/*
 * Supplies one color token as a fixed table of RGBA values, keyed by theme and then by color mode,
 * which colors() returns unchanged.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object ContrastMedium: ColorToken {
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
     * Base is white in Dark and black in Light, both at alpha 102 of 255 (40%); a theme missing
     * here, such as Eclipse, reads as null.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(255, 255, 255, 102),
            ColorMode.Light to Rgba(0, 0, 0, 102),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),
            ColorMode.Light to Rgba(15, 240, 15, 153),
        ),
    )
}
