/*
 * Defines a constant colour table for one token, keyed by theme and then by mode; it is built once
 * when the object is first used, and colors() exposes it unchanged.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object DurationMetrics : ColorToken {
    init {
        // Category of this token; read but not used further.
        val category = TokenCategory.Component
    }

    /**
     * Base has 0xFF in the first three channels in Dark and 0x00 in Light. Debug repeats a single
     * value for both modes, and themes other than these two are absent.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        // base
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(
                0xFF, 0xFF, 0xFF, 0xFF
            ),
            ColorMode.Light to Rgba(
                0x00, 0x00, 0x00, 0xFF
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
