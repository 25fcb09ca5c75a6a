/*
 * Keeps one token's colours as a theme-to-mode table that is fixed once the object initialises;
 * colors() is the only way out and returns that table unchanged.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object HeadersMetrics : ColorToken {
    init {
        // Category of this token; read but not used further.
        val category = TokenCategory.Component
    }

    /**
     * Base picks a different value per mode, while Debug shares one value across both modes;
     * looking up a theme not listed here gives null.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        // base
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(
                0xd8, 0x9d, 0x31, 0xFF
            ),
            ColorMode.Light to Rgba(
                0x9f, 0x6c, 0x0f, 0xFF
            ),
        ),
        // debug
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(
                0x0f, 0xf0, 0x0f, 153
            ),
            ColorMode.Light to Rgba(
                0x0f, 0xf0, 0x0f, 153
            ),
        ),
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> {
        return metrics
    }
}
