package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

public object WhiteColor: ColorToken {
    private val metric = TokenTier.Foundational
    /**
     * Only Base has an entry, and both modes give opaque white (alpha 255), so the value does not
     * follow the mode.
     */
    override val metrics: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            com.netflix.hawkins.consumer.tokens.ColorMode.Dark to ColorToken.Rgba(r=255, g=255, b=255, a=255),
            com.netflix.hawkins.consumer.tokens.ColorMode.Light to ColorToken.Rgba(r=255, g=255, b=255, a=255),
        ),
    )
}
