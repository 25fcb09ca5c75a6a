/*
 * Holds the tertiary foreground colour as a ColorToken, with the same white and black as
 * ForegroundSecondary but alpha 102 instead of 179.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ForegroundTertiary : ColorToken {
    /**
     * Returns the same map on every call, and themes other than Base and Debug give null from get.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme


    init {
        // Token tier; evaluated for initialisation only.
        TokenCategory.Component
    }

    /**
     * 102 of 255 is exactly 40%, while the Debug green keeps alpha 153, which is 60%.
     */
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(255, 255, 255, 102),  // white, alpha 40%
            ColorMode.Light to Rgba(0, 0, 0, 102)        // black, alpha 40%
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),    // Green debug
            ColorMode.Light to Rgba(15, 240, 15, 153)
        )
    )
}
