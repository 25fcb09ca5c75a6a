/*
 * Maps theme and mode to a fixed color for this token; the table is set once in init and read
 * through colors().
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object ComponentOverlayDefault : ColorToken {
    /**
     * Holds only Base and Debug, so callers must handle null for any other theme.
     */
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Level of this token; not otherwise used here.
        val level = TokenCategory.Component
        // Base gives Rgba(0, 0, 0, 102) in Dark and Rgba(255, 255, 255, 102) in Light, the channel
        // values swapped relative to ComponentOverlayInverse; Debug ignores mode.
        themeColors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(0, 0, 0, 102),
                ColorMode.Light to Rgba(255, 255, 255, 102)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153)
            )
        )
    }

    /**
     * Returns the stored map; lookups go theme first, then mode.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors
}
