/*
 * Holds one functional color token's fixed palette as a theme-to-mode-to-Rgba map, built once in
 * init and returned unchanged by colors(). Base switches from 255,255,255 in Dark to 0,0,0 in
 * Light. Debug keeps one green in both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object FunctionalBackgroundContrast : ColorToken {
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not read when building the colors.
        val category = TokenCategory.Functional
        // Debug's fourth component is 51, which is 20% of 255, while Base is fully opaque at 255.
        // If a theme were repeated, mapOf would keep the last entry.
        colorsByTheme = mapOf(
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

    /**
     * Returns the same map on every call; themes other than Base and Debug have no entry.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme
}
