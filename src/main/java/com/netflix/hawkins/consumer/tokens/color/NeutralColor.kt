/*
 * Maps theme and mode to a color for a component-tier token; init builds the nested map once and
 * colors() returns that map on every call.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object NeutralColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Tier of this token; not read further here.
        val tier = TokenCategory.Component
        // Three themes are keyed: Base uses one value in both modes, Debug uses another, and
        // Eclipse matches Base in Dark but raises the fourth value from 179 to 230 in Light.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(128, 128, 128, 179),
                ColorMode.Light to Rgba(128, 128, 128, 179),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153),
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorMode.Dark to Rgba(128, 128, 128, 179),
                ColorMode.Light to Rgba(128, 128, 128, 230),
            ),
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
