package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

object AccentRed : ColorToken {

    init {
        // Token tier; evaluated for initialisation only.
        TokenTier.Component
    }

    /**
     * Both schemes are fully opaque (alpha 255); the Light red is darker on every channel
     * (193,17,25 vs 235,57,66). Debug replaces both with the shared 60% green.
     */
    override val colorsByTheme: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(235, 57, 66, 255),
            ColorScheme.Light to ColorToken.Rgba(193, 17, 25, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 153),
            ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 153)
        )
    )
}
