package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

object ForegroundSecondary : ColorToken {

    init {
        // Token tier; evaluated for initialisation only.
        TokenTier.Functional
    }

    /**
     * Same RGB as ForegroundPrimary, only alpha lowered to 179 (179/255 ≈ 70%). Eclipse has no
     * entry, so this map returns null for it; Debug matches ForegroundPrimary.
     */
    override val colorsByTheme: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(255, 255, 255, 179),  // white, alpha 70%
            ColorScheme.Light to ColorToken.Rgba(0, 0, 0, 179)        // black, alpha 70%
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 153),    // Green debug
            ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 153)
        )
    )
}
