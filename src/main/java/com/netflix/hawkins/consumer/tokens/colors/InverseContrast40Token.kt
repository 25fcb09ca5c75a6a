package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Base swaps the ContrastToken colors: black on Dark, white on Light, at alpha 102 of 255, exactly
 * 40%. Debug uses 153, 60%, for both schemes.
 */
object InverseContrast40Token : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        val tier = TokenTier.Component
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(0, 0, 0, 102),
                ColorScheme.Light to ColorToken.Rgba(255, 255, 255, 102),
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
