/*
 * Stores a fixed colour table for one token covering three themes, each split by colour mode; the
 * object builds it once, and colors() gives every caller that same map.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object MessageMetrics : ColorToken {
    init {
        // Category of this token; read but not used further.
        val category = TokenCategory.Component
    }

    /**
     * Eclipse is the only theme here whose modes differ, with 179 in Dark against 230 in Light in
     * the last channel, and its Dark entry repeats Base. Base and Debug each keep one value across
     * both modes.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        // base
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(
                0x80, 0x80, 0x80, 179
            ),
            ColorMode.Light to Rgba(
                0x80, 0x80, 0x80, 179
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
        // eclipse
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(
                0x80, 0x80, 0x80, 179
            ),
            ColorMode.Light to Rgba(
                0x80, 0x80, 0x80, 230
            ),
        ),
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> {
        return metrics
    }
}
