package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

object SurfaceStrong : ColorToken {

    init {
        // Token tier; evaluated for initialisation only.
        TokenTier.Component
    }

    /**
     * Like SurfaceSubtle but more opaque in Dark: Base alpha 179 (70%), Eclipse 102 (40%) on pure
     * black. Light is opaque white except in Debug, which keeps SurfaceSubtle's alpha 51.
     */
    override val colorsByTheme: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(22, 22, 22, 179),     // alpha 70%
            ColorScheme.Light to ColorToken.Rgba(255, 255, 255, 255)  // white
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 51),
            ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 51)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(0, 0, 0, 102),        // alpha 40%
            ColorScheme.Light to ColorToken.Rgba(255, 255, 255, 255)  // white
        )
    )
}
