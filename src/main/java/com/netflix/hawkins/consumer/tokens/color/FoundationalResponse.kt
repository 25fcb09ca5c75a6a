package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenLevel

public object FoundationalResponse : ColorToken {
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Level of this token; not otherwise used here.
        val level = TokenLevel.Foundational
        // Only Base is defined. Black at 153 of 255 is about 60% opaque, the same in both modes.
        themeColors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(0, 0, 0, 153),
                ColorMode.Light to ColorToken.Rgba(0, 0, 0, 153)
            )
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = themeColors
}
