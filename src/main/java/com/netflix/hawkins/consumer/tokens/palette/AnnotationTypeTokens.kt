/*
 * Supplies one fixed color token for the Base theme only, the same mid gray in dark and light
 * mode, keyed first by theme and then by color mode.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object AnnotationTypeTokens : ColorToken {
    private val metric = TokenCategory.Foundational
    /**
     * Only Base is keyed, so a lookup for Debug or Eclipse finds no entry and returns null.
     */
    private val tokens: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(red = 128, green = 128, blue = 128, alpha = 102),
                ColorMode.Light to Rgba(red = 128, green = 128, blue = 128, alpha = 102)
            )
        )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = tokens
}
