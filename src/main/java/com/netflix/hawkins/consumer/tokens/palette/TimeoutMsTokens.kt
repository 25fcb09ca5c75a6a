/*
 * Supplies one fixed color for the Base theme in both modes, with every channel zero, so alpha 0
 * makes it fully transparent.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object TimeoutMsTokens : ColorToken {
    private val metric = TokenCategory.Foundational
    private val tokens: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(red = 0, green = 0, blue = 0, alpha = 0),
                ColorMode.Light to Rgba(red = 0, green = 0, blue = 0, alpha = 0)
            )
        )

    /**
     * Only the Base key exists, and the map itself gives no fallback, so lookups for other themes
     * return null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = tokens
}
