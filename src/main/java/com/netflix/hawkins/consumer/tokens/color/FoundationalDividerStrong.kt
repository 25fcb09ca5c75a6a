package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenLevel

public object FoundationalDividerStrong : ColorToken {
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Level of this token; not otherwise used here.
        val level = TokenLevel.Foundational
        // Only Base is defined, so a Debug or Eclipse lookup finds no entry. White at 179 of 255
        // is about 70% opaque.
        themeColors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 179),
                ColorMode.Light to ColorToken.Rgba(255, 255, 255, 179)
            )
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = themeColors
}
