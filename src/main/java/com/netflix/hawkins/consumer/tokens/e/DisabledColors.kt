/*
 * Maps each theme, then color mode, to one fixed color, built once in init and returned unchanged
 * by colors().
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object DisabledColors : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors

    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not used further here.
        val category = TokenCategory.Component
        // Both themes ignore the mode: Base is gray 128,128,128 with fourth component 77, and
        // Debug uses the green with fourth component 51, lower than the 153 used in BorderColors.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(128, 128, 128, 77),
                    ColorMode.Light to Rgba(128, 128, 128, 77),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 51),
                    ColorMode.Light to Rgba(15, 240, 15, 51),
                ),
            )
    }
}
