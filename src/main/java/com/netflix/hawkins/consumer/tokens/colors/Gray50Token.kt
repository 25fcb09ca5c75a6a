package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Gray 128 at alpha 128 of 255 (128/255 ≈ 0.50), identical for Dark and Light. Debug uses alpha
 * 153, 60%. Only Base and Debug have entries.
 */
object Gray50Token : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        val tier = TokenTier.Component
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(128, 128, 128, 128),
                ColorScheme.Light to ColorToken.Rgba(128, 128, 128, 128),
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
