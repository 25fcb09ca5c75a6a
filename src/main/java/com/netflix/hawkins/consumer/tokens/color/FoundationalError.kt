/*
 * Builds a color table for this token with one theme only, read through colors().
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object FoundationalError : ColorToken {
    /**
     * Just Base is present; any other theme gives null.
     */
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Level of this token; not otherwise used here.
        val level = TokenCategory.Foundational
        // Both modes share Rgba(35, 35, 35, 255), so switching between Dark and Light changes
        // nothing.
        themeColors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(35, 35, 35, 255),
                ColorMode.Light to Rgba(35, 35, 35, 255)
            )
        )
    }

    /**
     * Returns the stored map; callers pick Base, then a mode.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors
}
