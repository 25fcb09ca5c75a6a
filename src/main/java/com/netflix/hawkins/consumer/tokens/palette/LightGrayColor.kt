package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

public object LightGrayColor: ColorToken {
    private val metric = TokenTier.Component
    /**
     * Eclipse reverses the Base pattern: Dark becomes dark gray 35 and Light pure white, while
     * Base keeps light grays 242 and 229. Debug green is at alpha 51, which is 20% of 255.
     */
    override val metrics: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=242, g=242, b=242, a=255),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=229, g=229, b=229, a=255),
        ),
        HawkinsTheme.Debug to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=15, g=240, b=15, a=51),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=15, g=240, b=15, a=51),
        ),
        HawkinsTheme.Eclipse to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=35, g=35, b=35, a=255),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=255, g=255, b=255, a=255),
        ),
    )
}
