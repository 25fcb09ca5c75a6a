package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

public object ContrastColor: ColorToken {
    private val metric = TokenTier.Component
    /**
     * Base flips with the mode: white on Dark, black on Light, both opaque. Debug replaces both
     * with one green at alpha 153 (60%).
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
