/*
 * Supplies a fixed color table of translucent mid gray for Base and translucent green for Debug;
 * colors() exposes it keyed by theme, then by color mode.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object UrlTokens : ColorToken {
    private val metric = TokenCategory.Component
    /**
     * Base is the only entry that varies by mode: alpha 51 (20 percent of 255) in dark mode versus
     * 26 (about 10 percent) in light mode.
     */
    private val tokens: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(red = 128, green = 128, blue = 128, alpha = 51),
                ColorMode.Light to Rgba(red = 128, green = 128, blue = 128, alpha = 26)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 51),
                ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 51)
            )
        )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = tokens
}
