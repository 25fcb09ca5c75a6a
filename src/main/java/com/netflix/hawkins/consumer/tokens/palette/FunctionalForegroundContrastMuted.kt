/*
 * Holds one functional color token's fixed palette as a theme-to-mode-to-Rgba map, built once in
 * init and returned unchanged by colors(). Base uses white in Dark and black in Light, both with a
 * fourth component of 102, about 40% of 255. Debug shares one green across modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object FunctionalForegroundContrastMuted : ColorToken {
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not read when building the colors.
        val category = TokenCategory.Functional
        // Debug's fourth component is 153, which is 60% of 255. A repeated theme key would keep
        // only its last pair.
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
     * Returns the same map every call, so themes other than Base and Debug have no entry.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme
}
