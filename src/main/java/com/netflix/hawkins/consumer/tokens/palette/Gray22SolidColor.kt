/*
 * Supplies a solid gray token from a theme-and-mode table that the object's initializer fills once
 * and colors() returns. Only Base is keyed, so Debug or Eclipse lookups find no inner map. Both
 * modes share Rgba(22, 22, 22, 255).
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Kotlin object, so the single map is shared by every caller.
 */
object Gray22SolidColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Foundational
        // Dark and Light hold equal values, so the color mode never changes this token under Base.
        colors =
            mapOf(
                HawkinsTheme.Base to
                    mapOf(
                        ColorMode.Dark to
                            Rgba(
                                red = 22,
                                green = 22,
                                blue = 22,
                                alpha = 255,
                            ),
                        ColorMode.Light to
                            Rgba(
                                red = 22,
                                green = 22,
                                blue = 22,
                                alpha = 255,
                            ),
                    ),
            )
    }

    /**
     * Returns the same read-only map each call.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
