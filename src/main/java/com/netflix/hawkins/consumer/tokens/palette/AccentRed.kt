/*
 * Holds a fixed accent red as a ColorToken, keyed by HawkinsTheme and then ColorMode, with Debug
 * replacing both modes by one translucent green.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object AccentRed : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme


    /**
     * Only reads the TokenCategory.Component entry and discards it, so colors() does not depend on
     * it.
     */
    init {
        // Token tier; evaluated for initialisation only.
        TokenCategory.Component
    }

    /**
     * Dark gets the brighter red, for example 235 against 193 in the first channel.
     */
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(235, 57, 66, 255),
            ColorMode.Light to Rgba(193, 17, 25, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),
            ColorMode.Light to Rgba(15, 240, 15, 153)
        )
    )
}
