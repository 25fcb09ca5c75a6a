/*
 * Holds one color token's fixed palette as a theme-to-mode-to-Rgba map, built once in init and
 * returned unchanged by colors(). Under Base, both modes use a fourth component of 102, about 40%
 * of 255. The first three components are 255 in Dark and 0 in Light.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ComponentForegroundContrastMuted : ColorToken {
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not read when building the colors.
        val category = TokenCategory.Component
        // Debug's green uses 153 here, which is 60% of 255, in place of Base's 102.
        colorsByTheme = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(255, 255, 255, 102),
                ColorMode.Light to Rgba(0, 0, 0, 102),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153),
            ),
        )
    }

    /**
     * Returns the same map each time, so a lookup for any theme except Base or Debug gives null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme
}
