package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

public object AmberColor: ColorToken {
    private val metric = TokenTier.Component
    /**
     * Looked up by theme, then by color mode. Debug uses one green for both modes at alpha 153,
     * which is 60% of 255.
     */
    override val metrics: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=216, g=157, b=49, a=255),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=159, g=108, b=15, a=255),
        ),
        HawkinsTheme.Debug to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=15, g=240, b=15, a=153),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=15, g=240, b=15, a=153),
        ),
    )
}
