/*
 * Holds the subtle surface colour as a ColorToken for Base, Debug and Eclipse, matching
 * SurfaceStrong in Light mode while its Dark fills drop to alpha 51 in every theme.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object SurfaceSubtle : ColorToken {
    /**
     * Returns the same map on every call, and a theme absent from it gives null from get, though
     * all three listed themes carry both modes.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme


    init {
        // Token tier; evaluated for initialisation only.
        TokenCategory.Component
    }

    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(22, 22, 22, 51),       // alpha 20%
            ColorMode.Light to Rgba(255, 255, 255, 255)   // white
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 51),
            ColorMode.Light to Rgba(15, 240, 15, 51)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(0, 0, 0, 51),          // alpha 20%
            ColorMode.Light to Rgba(255, 255, 255, 255)   // white
        )
    )
}
