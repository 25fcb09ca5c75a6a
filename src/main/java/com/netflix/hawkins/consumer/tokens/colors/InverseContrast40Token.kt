/*
 * Supplies a fixed theme-to-mode color table for Base and Debug, set up once when the object
 * initializes and returned unchanged by colors().
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object InverseContrast40Token : ColorToken {
    /**
     * Unlisted themes such as Eclipse yield null on lookup.
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // Base reverses the contrast tokens' mode mapping: Dark gets 0s and Light gets 255s in the
        // first three components, both with 102 as the fourth.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(0, 0, 0, 102),
                ColorMode.Light to Rgba(255, 255, 255, 102),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153),
            ),
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
