package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Base and Eclipse hold identical values: opaque white on Dark, opaque black on Light. Debug uses
 * one green at alpha 51, about 20%, for both schemes.
 */
object ContrastEclipseToken : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        val tier = TokenTier.Component
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(255, 255, 255, 255),
                ColorScheme.Light to ColorToken.Rgba(0, 0, 0, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 51),
                ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 51),
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(255, 255, 255, 255),
                ColorScheme.Light to ColorToken.Rgba(0, 0, 0, 255),
            ),
        )
    }

    /**
     * Returns the same map instance on every call, holding all three themes.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = colors
}
