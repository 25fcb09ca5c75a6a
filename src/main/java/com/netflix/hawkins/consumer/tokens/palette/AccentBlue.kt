package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

object AccentBlue : ColorToken {

    init {
        // Token tier; evaluated for initialisation only.
        TokenTier.Component
    }

    /**
     * Same shape as AccentRed: opaque in both schemes, with the Light blue darker on every channel
     * (29,99,196 vs 68,142,244). Debug uses the shared 60% green.
     */
    override val colorsByTheme: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(68, 142, 244, 255),
            ColorScheme.Light to ColorToken.Rgba(29, 99, 196, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 153),
            ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 153)
        )
    )
}
