/*
 * Supplies the widest table among these tokens, three themes each with a color per mode, built
 * once in init and returned by colors().
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object FoundationalInterfaceProxy : ColorToken {
    /**
     * Keys are Base, Debug and Eclipse; any other theme returns null.
     */
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Level of this token; not otherwise used here.
        val level = TokenCategory.Component
        // Base and Eclipse share Light Rgba(128, 128, 128, 26) but differ in Dark: Base gives
        // Rgba(22, 22, 22, 128), Eclipse gives Rgba(0, 0, 0, 77). Debug uses one value in both
        // modes.
        themeColors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(22, 22, 22, 128),
                ColorMode.Light to Rgba(128, 128, 128, 26)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51)
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorMode.Dark to Rgba(0, 0, 0, 77),
                ColorMode.Light to Rgba(128, 128, 128, 26)
            )
        )
    }

    /**
     * Returns the same map each call, e.g. colors()[HawkinsTheme.Eclipse]?.get(ColorMode.Dark)
     * yields Rgba(0, 0, 0, 77).
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors
}
