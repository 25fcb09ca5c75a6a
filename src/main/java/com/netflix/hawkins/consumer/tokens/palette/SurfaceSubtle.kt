package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

object SurfaceSubtle : ColorToken {

    init {
        // Token tier; evaluated for initialisation only.
        TokenTier.Component
    }

    /**
     * Unlike the foreground and accent tokens, this map also has Eclipse. Both Dark entries use
     * alpha 51 (20%); Eclipse swaps 22,22,22 for pure black, and Light stays opaque white.
     */
    override val colorsByTheme: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(22, 22, 22, 51),       // alpha 20%
            ColorScheme.Light to ColorToken.Rgba(255, 255, 255, 255)   // white
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 51),
            ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 51)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(0, 0, 0, 51),          // alpha 20%
            ColorScheme.Light to ColorToken.Rgba(255, 255, 255, 255)   // white
        )
    )
}
