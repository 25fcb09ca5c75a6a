package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeMode
import com.netflix.hawkins.consumer.tokens.model.ColorRole
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Color

object TagTokens : ColorToken {
    private val metric = ColorRole.Component
    /**
     * Base is fully opaque at alpha 255, white in Dark and black in Light. Debug uses one green
     * for both modes at alpha 153, 60% of 255.
     */
    private val tokens: Map<HawkinsTheme, Map<ThemeMode, Color>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ThemeMode.Dark to Color(red = 255, green = 255, blue = 255, alpha = 255),
                ThemeMode.Light to Color(red = 0, green = 0, blue = 0, alpha = 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ThemeMode.Dark to Color(red = 15, green = 240, blue = 15, alpha = 153),
                ThemeMode.Light to Color(red = 15, green = 240, blue = 15, alpha = 153)
            )
        )

    /**
     * Every call returns this same map instance.
     */
    override fun colors(): Map<HawkinsTheme, Map<ThemeMode, Color>> = tokens
}
