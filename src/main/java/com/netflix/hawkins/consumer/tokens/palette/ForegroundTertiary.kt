package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

object ForegroundTertiary : ColorToken {

    init {
        // Token tier; evaluated for initialisation only.
        TokenTier.Component
    }

    /**
     * Alpha steps down 255 → 179 → 102 across primary, secondary, tertiary; 102/255 = 40%. Debug
     * entries match the other foreground tokens, so only Base differs.
     */
    override val colorsByTheme: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(255, 255, 255, 102),  // white, alpha 40%
            ColorScheme.Light to ColorToken.Rgba(0, 0, 0, 102)        // black, alpha 40%
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 153),    // Green debug
            ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 153)
        )
    )
}
