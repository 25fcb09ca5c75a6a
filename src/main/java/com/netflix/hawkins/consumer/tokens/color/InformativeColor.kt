package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object InformativeColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        // Tier of this token; not read further here.
        val tier = TokenTier.Component
        // Only Base and Debug are keyed, so Eclipse has none. Debug repeats one value for both
        // schemes at alpha 153/255, which is 60%.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(29, 82, 157, 255),
                ColorScheme.Light to ColorToken.Rgba(68, 142, 244, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(15, 240, 15, 153),
                ColorScheme.Light to ColorToken.Rgba(15, 240, 15, 153),
            ),
        )
    }

    /**
     * Returns the same map instance on every call.
     */
    override fun colorsByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = colors
}
