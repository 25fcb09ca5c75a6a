package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

public object RedColor: ColorToken {
    private val metric = TokenTier.Component
    /**
     * The two Base modes differ in both hue and opacity: Dark is opaque, Light uses alpha 179,
     * about 70%. Debug green is at alpha 51 (20%).
     */
    override val metrics: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=153, g=22, b=29, a=255),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=229, g=9, b=20, a=179),
        ),
        HawkinsTheme.Debug to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=15, g=240, b=15, a=51),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=15, g=240, b=15, a=51),
        ),
    )
}
