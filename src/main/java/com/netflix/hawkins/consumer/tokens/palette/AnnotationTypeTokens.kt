package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeMode
import com.netflix.hawkins.consumer.tokens.model.ColorRole
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Color

object AnnotationTypeTokens : ColorToken {
    private val metric = ColorRole.Foundational
    /**
     * Only Base is keyed, so a Debug lookup in this map yields null. Gray 128 at alpha 102, 40% of
     * 255, in both modes.
     */
    private val tokens: Map<HawkinsTheme, Map<ThemeMode, Color>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ThemeMode.Dark to Color(red = 128, green = 128, blue = 128, alpha = 102),
                ThemeMode.Light to Color(red = 128, green = 128, blue = 128, alpha = 102)
            )
        )

    override fun colors(): Map<HawkinsTheme, Map<ThemeMode, Color>> = tokens
}
