/*
 * Supplies a fixed color table. Base is fully opaque (alpha 255) and inverts with mode, white on
 * dark and black on light. Debug is a green at alpha 153, 60 percent, in both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object TagTokens : ColorToken {
    private val metric = TokenCategory.Component
    private val tokens: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(red = 255, green = 255, blue = 255, alpha = 255),
                ColorMode.Light to Rgba(red = 0, green = 0, blue = 0, alpha = 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(red = 15, green = 240, blue = 15, alpha = 153),
                ColorMode.Light to Rgba(red = 15, green = 240, blue = 15, alpha = 153)
            )
        )

    /**
     * Callers index the result by theme, then by mode; Eclipse has no entry here and returns null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = tokens
}
