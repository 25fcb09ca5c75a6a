package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeMode
import com.netflix.hawkins.consumer.tokens.model.ColorRole
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Color

object NextTokens : ColorToken {
    private val metric = ColorRole.Component
    /**
     * Eclipse is keyed besides Base and Debug. Light is alpha 0, fully transparent, in both Base
     * and Eclipse, while their Dark entries are alpha 179, about 70% of 255.
     */
    private val tokens: Map<HawkinsTheme, Map<ThemeMode, Color>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ThemeMode.Dark to Color(red = 22, green = 22, blue = 22, alpha = 179),
                ThemeMode.Light to Color(red = 0, green = 0, blue = 0, alpha = 0)
            ),
            HawkinsTheme.Debug to mapOf(
                ThemeMode.Dark to Color(red = 15, green = 240, blue = 15, alpha = 51),
                ThemeMode.Light to Color(red = 15, green = 240, blue = 15, alpha = 51)
            ),
            HawkinsTheme.Eclipse to mapOf(
                ThemeMode.Dark to Color(red = 0, green = 0, blue = 0, alpha = 179),
                ThemeMode.Light to Color(red = 255, green = 255, blue = 255, alpha = 0)
            )
        )

    /**
     * Every call returns this same map instance.
     */
    override fun colors(): Map<HawkinsTheme, Map<ThemeMode, Color>> = tokens
}
