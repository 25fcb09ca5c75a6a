/*
 * Holds the secondary foreground colour as a ColorToken, keyed by HawkinsTheme then ColorMode,
 * using ForegroundPrimary's white and black at reduced alpha.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ForegroundSecondary : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme


    /**
     * Reads TokenCategory.Functional, unlike the Component entry used by most sibling tokens, and
     * drops the result.
     */
    init {
        // Token tier; evaluated for initialisation only.
        TokenCategory.Functional
    }

    /**
     * 179 of 255 is 70.2%, which the notes below round to 70%.
     */
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(255, 255, 255, 179),  // white, alpha 70%
            ColorMode.Light to Rgba(0, 0, 0, 179)        // black, alpha 70%
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),    // Green debug
            ColorMode.Light to Rgba(15, 240, 15, 153)
        )
    )
}
