/*
 * Supplies a fixed color table for three themes, Base, Debug and Eclipse, each split by dark and
 * light mode. colors() hands the whole nested map to callers, who pick a theme and then a mode.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object NextTokens : ColorToken {
    private val metric = TokenCategory.Component
    /**
     * In light mode, Base and Eclipse both use alpha 0 (fully transparent), so their differing
     * RGB, black versus white, does not show. Dark mode uses alpha 179, about 70 percent of 255.
     */
    private val tokens: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(red = 22, green = 22, blue = 22, alpha = 179),
                ColorMode.Light to Rgba(red = 0, green = 0, blue = 0, alpha = 0)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 51),
                ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 51)
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorMode.Dark to Rgba(red = 0, green = 0, blue = 0, alpha = 179),
                ColorMode.Light to Rgba(red = 255, green = 255, blue = 255, alpha = 0)
            )
        )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = tokens
}
