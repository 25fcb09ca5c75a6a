package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object SurfaceColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        // Tier of this token; not read further here.
        val tier = TokenTier.Component
        // All three themes are keyed here. Base and Eclipse share the Light value; their Dark
        // alphas differ: 179/255 is about 70%, 102/255 is 40%.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(22, 22, 22, 179),
                ColorScheme.Light to ColorToken.Rgba(255, 255, 255, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 51),
                ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 51),
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(0, 0, 0, 102),
                ColorScheme.Light to ColorToken.Rgba(255, 255, 255, 255),
            ),
        )
    }

    /**
     * Returns the same map on every call, not a copy.
     */
    override fun colorsByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = colors
}
