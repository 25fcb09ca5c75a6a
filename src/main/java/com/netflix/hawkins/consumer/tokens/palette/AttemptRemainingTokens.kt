/*
 * Supplies a fixed color table keyed by theme, then by color mode: a translucent mid gray under
 * Base and a translucent green under Debug, each the same in dark and light mode.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object AttemptRemainingTokens : ColorToken {
    private val metric = TokenCategory.Component
    /**
     * Alpha 77 out of 255 is about 30 percent for Base, against 51, 20 percent, for Debug; Eclipse
     * has no entry and yields null.
     */
    private val tokens: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(red = 128, green = 128, blue = 128, alpha = 77),
                ColorMode.Light to Rgba(red = 128, green = 128, blue = 128, alpha = 77)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 51),
                ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 51)
            )
        )

    /**
     * Returns the same read-only map on every call, so all callers share one table.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = tokens
}
