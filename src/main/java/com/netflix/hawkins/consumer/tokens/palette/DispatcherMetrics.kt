/*
 * Holds one token's fixed colour table, keyed by theme and then by colour mode; the object builds
 * it once on first access and colors() returns that same map to every caller.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object DispatcherMetrics : ColorToken {
    init {
        // Category of this token; read but not used further.
        val category = TokenCategory.Functional
    }

    /**
     * Only Base and Debug are present, so a lookup for any other theme yields null; Debug uses one
     * value for both modes.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        // base
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(
                0x16, 0x16, 0x16, 0xFF
            ),
            ColorMode.Light to Rgba(
                0xf2, 0xf2, 0xf2, 0xFF
            ),
        ),
        // debug
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(
                0x0f, 0xf0, 0x0f, 51
            ),
            ColorMode.Light to Rgba(
                0x0f, 0xf0, 0x0f, 51
            ),
        ),
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> {
        return metrics
    }
}
