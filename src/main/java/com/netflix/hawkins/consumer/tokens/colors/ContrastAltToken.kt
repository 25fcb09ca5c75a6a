package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * The values equal ContrastToken's. The two maps are separate, so editing one leaves the other
 * unchanged. Debug uses alpha 153, 60%, in both schemes.
 */
object ContrastAltToken : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        val tier = TokenTier.Component
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(255, 255, 255, 255),
                ColorScheme.Light to ColorToken.Rgba(0, 0, 0, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 153),
                ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 153),
            ),
        )
    }

    /**
     * Returns the same map on every call.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = colors
}
