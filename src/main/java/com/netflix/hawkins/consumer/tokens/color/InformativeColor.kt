/*
 * Maps theme and mode to a color for a component-tier token; init fills the nested map once and
 * colors() returns the same instance each time.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object InformativeColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Tier of this token; not read further here.
        val tier = TokenCategory.Component
        // Base differs by mode (Dark 29, 82, 157 against Light 68, 142, 244), while Debug repeats
        // one value; themes other than these two have no entry.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(29, 82, 157, 255),
                ColorMode.Light to Rgba(68, 142, 244, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153),
            ),
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
