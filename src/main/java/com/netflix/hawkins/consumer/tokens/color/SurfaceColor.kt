/*
 * Maps theme and mode to a color for a component-tier token; init fills the map once and colors()
 * returns that same instance.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object SurfaceColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Tier of this token; not read further here.
        val tier = TokenCategory.Component
        // Light is 255, 255, 255, 255 under both Base and Eclipse; Dark differs, 22, 22, 22, 179
        // for Base against 0, 0, 0, 102 for Eclipse, and Debug uses one value for both modes.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(22, 22, 22, 179),
                ColorMode.Light to Rgba(255, 255, 255, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51),
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorMode.Dark to Rgba(0, 0, 0, 102),
                ColorMode.Light to Rgba(255, 255, 255, 255),
            ),
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
