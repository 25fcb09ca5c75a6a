/*
 * Supplies a fixed theme-to-mode color table for Base and Debug, built once when the object
 * initializes and returned unchanged by colors().
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object Gray50Token : ColorToken {
    /**
     * Every call to colors() hands back this same map, and unlisted themes look up as null.
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // The fourth component is 128 in Base and 153 in Debug, identical for Dark and Light.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(128, 128, 128, 128),
                ColorMode.Light to Rgba(128, 128, 128, 128),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153),
            ),
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
