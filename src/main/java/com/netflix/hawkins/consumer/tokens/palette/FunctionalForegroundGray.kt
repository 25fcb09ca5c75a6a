/*
 * Holds one functional color token's fixed palette as a theme-to-mode-to-Rgba map, built once in
 * init and returned unchanged by colors(). Base keeps 128,128,128 in both modes and changes only
 * the fourth component. Debug uses one green for both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object FunctionalForegroundGray : ColorToken {
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not read when building the colors.
        val category = TokenCategory.Functional
        // Dark's fourth component is 102, about 40% of 255, and Light's is 179, about 70%; Debug
        // uses 153, which is 60%.
        colorsByTheme = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(128, 128, 128, 102),
                ColorMode.Light to Rgba(128, 128, 128, 179),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153),
            ),
        )
    }

    /**
     * Returns the same map instance each call; a lookup for any theme except Base or Debug gives
     * null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme
}
