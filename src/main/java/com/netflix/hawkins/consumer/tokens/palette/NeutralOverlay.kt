package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

object NeutralOverlay : ColorToken {

    init {
        // Token tier; evaluated for initialisation only.
        TokenTier.Component
    }

    /**
     * Mid grey whose alpha depends on scheme: Dark 51/255 = 20%, Light 26/255 ≈ 10%. Debug also
     * uses alpha 51, not the foregrounds' 153.
     */
    override val colorsByTheme: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(128, 128, 128, 51),
            ColorScheme.Light to ColorToken.Rgba(128, 128, 128, 26)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 51),
            ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 51)
        )
    )
}
