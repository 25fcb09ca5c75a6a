package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

public object ContrastVariantColor: ColorToken {
    private val metric = TokenTier.Component
    /**
     * Every entry matches ContrastColor: white on Dark, black on Light, and Debug green at 60%.
     * The two are separate objects, so editing one leaves the other unchanged.
     */
    override val metrics: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=255, g=255, b=255, a=255),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=0, g=0, b=0, a=255),
        ),
        HawkinsTheme.Debug to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=15, g=240, b=15, a=153),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=15, g=240, b=15, a=153),
        ),
    )
}
