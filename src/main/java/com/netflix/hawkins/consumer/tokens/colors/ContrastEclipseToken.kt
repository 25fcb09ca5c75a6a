/*
 * Supplies a fixed theme-to-mode color table, built once on object initialization and returned by
 * colors(); unlike the other contrast tokens here, it also lists Eclipse.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ContrastEclipseToken : ColorToken {
    /**
     * Three themes are keyed, Base, Debug and Eclipse; any other theme has no entry and looks up
     * as null.
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // Eclipse repeats Base's values exactly, and Debug uses 51 as its fourth component in both
        // modes.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(255, 255, 255, 255),
                ColorMode.Light to Rgba(0, 0, 0, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51),
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorMode.Dark to Rgba(255, 255, 255, 255),
                ColorMode.Light to Rgba(0, 0, 0, 255),
            ),
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
