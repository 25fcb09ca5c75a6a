package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Gray 128 at alpha 51 of 255, about 20%, for both schemes. Debug uses that same alpha. Only Base
 * and Debug have entries.
 */
object Gray20Token : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        val tier = TokenTier.Component
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(128, 128, 128, 51),
                ColorScheme.Light to ColorToken.Rgba(128, 128, 128, 51),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 51),
                ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 51),
            ),
        )
    }

    /**
     * Returns the same read-only map on every call.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = colors
}
