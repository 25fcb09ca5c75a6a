package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object FoundationalGreenColor : ColorToken {
    private val colors: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>>

    init {
        // Tier of this token; not read further here.
        val tier = TokenTier.Foundational
        // Only Base is keyed, with one opaque value (alpha 255) for both schemes; Debug and
        // Eclipse have no entry.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorScheme.Dark to ColorToken.Rgba(10, 163, 86, 255),
                ColorScheme.Light to ColorToken.Rgba(10, 163, 86, 255),
            ),
        )
    }

    /**
     * Same map on every call.
     */
    override fun colorsByTheme(): Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = colors
}
