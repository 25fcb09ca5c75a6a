/*
 * Holds the strong surface colour as a ColorToken for three themes: Base and Eclipse share opaque
 * white in Light mode but differ in their translucent Dark fill, and Debug uses one faint green.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object SurfaceStrong : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme


    init {
        // Token tier; evaluated for initialisation only.
        TokenCategory.Component
    }

    /**
     * Eclipse is listed here, so unlike most tokens a lookup for it returns a map, and its Dark
     * entry is pure black where Base uses 22, 22, 22 at alpha 179.
     */
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(22, 22, 22, 179),     // alpha 70%
            ColorMode.Light to Rgba(255, 255, 255, 255)  // white
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 51),
            ColorMode.Light to Rgba(15, 240, 15, 51)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(0, 0, 0, 102),        // alpha 40%
            ColorMode.Light to Rgba(255, 255, 255, 255)  // white
        )
    )
}
