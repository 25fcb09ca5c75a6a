/*
 * Holds a fixed table of colors by theme and mode for this token, built once when the object is
 * first used and handed out through colors().
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object ComponentBorderDefault : ColorToken {
    /**
     * Only the Base and Debug themes are keys, so a lookup for any other theme returns null.
     */
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Level of this token; not otherwise used here.
        val level = TokenCategory.Component
        // Base flips from white-channel values in Dark to zero-channel values in Light; Debug
        // repeats one value for both modes.
        themeColors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(255, 255, 255, 255),
                ColorMode.Light to Rgba(0, 0, 0, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153)
            )
        )
    }

    /**
     * Returns the same map every call, e.g. colors()[HawkinsTheme.Base]?.get(ColorMode.Light)
     * gives Rgba(0, 0, 0, 255).
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors
}
