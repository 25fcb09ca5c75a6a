/*
 * Supplies one color token as a fixed table of RGBA values per theme and color mode, returned
 * directly by colors().
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object GrayHalf: ColorToken {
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
     * Base is mid gray 128 at alpha 128 of 255 (about 50%) in both modes, so color mode makes no
     * difference here; other themes read as null.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(128, 128, 128, 128),
            ColorMode.Light to Rgba(128, 128, 128, 128),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),
            ColorMode.Light to Rgba(15, 240, 15, 153),
        ),
    )
}
