/*
 * Holds a one-theme color table for this token, built in init and returned unchanged by colors().
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object FoundationalResponse : ColorToken {
    /**
     * Only Base is a key, so other themes look up as null.
     */
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Level of this token; not otherwise used here.
        val level = TokenCategory.Foundational
        // Rgba(0, 0, 0, 153) is used for both Dark and Light.
        themeColors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(0, 0, 0, 153),
                ColorMode.Light to Rgba(0, 0, 0, 153)
            )
        )
    }

    /**
     * Returns the stored map; callers index by theme, then mode.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors
}
