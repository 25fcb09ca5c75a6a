package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeMode
import com.netflix.hawkins.consumer.tokens.model.ColorRole
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Color

object UrlTokens : ColorToken {
    private val metric = ColorRole.Component
    /**
     * Base is mid-gray in both modes, but Light is fainter: alpha 26, about 10% of 255, against
     * 51, 20%, in Dark. Debug green is 51 in both.
     */
    private val tokens: Map<HawkinsTheme, Map<ThemeMode, Color>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ThemeMode.Dark to Color(red = 128, green = 128, blue = 128, alpha = 51),
                ThemeMode.Light to Color(red = 128, green = 128, blue = 128, alpha = 26)
            ),
            HawkinsTheme.Debug to mapOf(
                ThemeMode.Dark to Color(red = 15, green = 240, blue = 15, alpha = 51),
                ThemeMode.Light to Color(red = 15, green = 240, blue = 15, alpha = 51)
            )
        )

    /**
     * Every call returns this same map instance.
     */
    override fun colors(): Map<HawkinsTheme, Map<ThemeMode, Color>> = tokens
}
