/*
 * Supplies a single-theme color table: only Base is keyed, with Dark and Light sharing one color,
 * built once at object initialization and returned by colors().
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object GreenToken : ColorToken {
    /**
     * Debug and every other theme have no entry here, so a lookup for them yields null.
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Foundational
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(43, 184, 113, 255),
                ColorMode.Light to Rgba(43, 184, 113, 255),
            ),
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
