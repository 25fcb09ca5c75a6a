/*
 * Holds one functional color token's fixed palette as a theme-to-mode-to-Rgba map, built once in
 * init and returned unchanged by colors(). Base gives 229,9,20 at 255 in both Dark and Light, so
 * the mode never changes this color. Debug does the same with its green.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object FunctionalBackgroundRed : ColorToken {
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not read when building the colors.
        val category = TokenCategory.Functional
        // Debug's fourth component is 51, which is 20% of 255. If a theme were listed twice, mapOf
        // would keep only the later entry.
        colorsByTheme = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(229, 9, 20, 255),
                ColorMode.Light to Rgba(229, 9, 20, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51),
            ),
        )
    }

    /**
     * Returns the same map instance each call; get for an unlisted theme yields null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme
}
