package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object NeutralColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        // Tier of this token; not read further here.
        val tier = TokenTier.Component
        // Base uses one value for both schemes at alpha 179/255, about 70%. Eclipse differs from
        // Base only in Light alpha, 230/255, about 90%.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(128, 128, 128, 179),
                ColorScheme.Light to ColorToken.Rgba(128, 128, 128, 179),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 153),
                ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 153),
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(128, 128, 128, 179),
                ColorScheme.Light to ColorToken.Rgba(128, 128, 128, 230),
            ),
        )
    }

    /**
     * Returns the same map on every call, keyed by all three themes.
     */
    override fun colorsByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = colors
}
