package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeMode
import com.netflix.hawkins.consumer.tokens.model.ColorRole
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Color

object TimeoutMsTokens : ColorToken {
    private val metric = ColorRole.Foundational
    /**
     * Only Base is keyed, so a Debug lookup in this map yields null. Both modes are black at alpha
     * 0, which is fully transparent.
     */
    private val tokens: Map<HawkinsTheme, Map<ThemeMode, Color>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ThemeMode.Dark to Color(red = 0, green = 0, blue = 0, alpha = 0),
                ThemeMode.Light to Color(red = 0, green = 0, blue = 0, alpha = 0)
            )
        )

    override fun colors(): Map<HawkinsTheme, Map<ThemeMode, Color>> = tokens
}
