/*
 * Holds a fixed color for each theme and mode: init builds a nested read-only map once, on the
 * object's first access, and colors() returns that same map on every call.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ForegroundColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Tier of this token; not read further here.
        val tier = TokenCategory.Component
        // Only Base and Debug are keyed, so indexing another theme yields null; Debug gives both
        // modes the same value.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(255, 255, 255, 255),
                ColorMode.Light to Rgba(0, 0, 0, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51),
            ),
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
