package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object PositiveColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        // Tier of this token; not read further here.
        val tier = TokenTier.Component
        // Values match SuccessColor entry for entry, but changing one does not change the other.
        // Only Base and Debug are keyed, so Eclipse has none.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(43, 184, 113, 255),
                ColorScheme.Light to ColorToken.Rgba(12, 136, 73, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 153),
                ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 153),
            ),
        )
    }

    /**
     * Same map instance on every call.
     */
    override fun colorsByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = colors
}
