/*
 * Holds a single-theme color table for this token, set in init and returned by colors().
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object FoundationalDividerStrong : ColorToken {
    /**
     * Only HawkinsTheme.Base is a key, so any other theme looks up as null.
     */
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Level of this token; not otherwise used here.
        val level = TokenCategory.Foundational
        // One value, Rgba(255, 255, 255, 179), serves both Dark and Light.
        themeColors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(255, 255, 255, 179),
                ColorMode.Light to Rgba(255, 255, 255, 179)
            )
        )
    }

    /**
     * Returns the same map every call, so its single-theme contents are what callers see.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors
}
