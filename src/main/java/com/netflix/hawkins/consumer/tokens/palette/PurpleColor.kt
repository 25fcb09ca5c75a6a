package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

public object PurpleColor: ColorToken {
    private val metric = TokenTier.Foundational
    /**
     * Only Base has an entry, so other themes find nothing in this map. Both modes share one value
     * at alpha 230, about 90%.
     */
    override val metrics: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=176, g=56, b=220, a=230),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=176, g=56, b=220, a=230),
        ),
    )
}
