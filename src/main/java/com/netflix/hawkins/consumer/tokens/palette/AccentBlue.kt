/*
 * Holds a fixed accent blue as a ColorToken, keyed by HawkinsTheme and then ColorMode, where Debug
 * gives both modes one translucent green.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object AccentBlue : ColorToken {
    /**
     * Returns the same map on every call, and a theme not listed, such as Eclipse, gives null from
     * get.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme


    init {
        // Token tier; evaluated for initialisation only.
        TokenCategory.Component
    }

    /**
     * Dark mode uses the lighter blue and Light mode the darker one, since every channel of the
     * Dark entry is higher.
     */
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(68, 142, 244, 255),
            ColorMode.Light to Rgba(29, 99, 196, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 153),
            ColorMode.Light to Rgba(15, 240, 15, 153)
        )
    )
}
