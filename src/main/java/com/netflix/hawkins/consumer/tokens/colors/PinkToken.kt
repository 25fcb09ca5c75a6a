package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Foundational tier with a single Base entry. The opaque color is identical in Dark and Light, and
 * there is no Debug entry.
 */
object PinkToken : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        val tier = TokenTier.Foundational
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(231, 80, 148, 255),
                ColorScheme.Light to ColorToken.Rgba(231, 80, 148, 255),
            ),
        )
    }

    override fun valuesByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = colors
}
