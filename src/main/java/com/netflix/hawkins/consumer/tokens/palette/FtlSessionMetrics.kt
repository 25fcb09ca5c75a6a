/*
 * Provides a single-theme colour table for one token, created once with the object and returned as
 * is by colors().
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object FtlSessionMetrics : ColorToken {
    init {
        // Category of this token; read but not used further.
        val category = TokenCategory.Foundational
    }

    /**
     * Only Base is listed, with the same value in Dark and Light, so this token's colour ignores
     * mode; any other theme, Debug included, looks up to null.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        // base
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(
                0x80, 0x80, 0x80, 0x1a
            ),
            ColorMode.Light to Rgba(
                0x80, 0x80, 0x80, 0x1a
            ),
        ),
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> {
        return metrics
    }
}
