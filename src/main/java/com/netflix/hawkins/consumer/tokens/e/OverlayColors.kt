/*
 * Holds overlay colors keyed by theme then color mode, built once in init and returned unchanged
 * by colors().
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Overlay colors: base theme only.
 */
object OverlayColors : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors

    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not used further here.
        val category = TokenCategory.Foundational
        // With only a Base entry, colors()[HawkinsTheme.Debug] is null, so a lookup must handle
        // that missing theme; Base uses white with fourth component 204 in both modes.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(255, 255, 255, 204),
                    ColorMode.Light to Rgba(255, 255, 255, 204),
                ),
            )
    }
}
