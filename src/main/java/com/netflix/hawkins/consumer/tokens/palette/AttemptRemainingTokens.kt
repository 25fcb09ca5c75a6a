package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeMode
import com.netflix.hawkins.consumer.tokens.model.ColorRole
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Color

object AttemptRemainingTokens : ColorToken {
    private val metric = ColorRole.Component
    /**
     * Gray 128 at alpha 77, about 30% of 255, is the same in Dark and Light. Debug uses one green
     * for both modes at alpha 51, 20%.
     */
    private val tokens: Map<HawkinsTheme, Map<ThemeMode, Color>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ThemeMode.Dark to Color(red = 128, green = 128, blue = 128, alpha = 77),
                ThemeMode.Light to Color(red = 128, green = 128, blue = 128, alpha = 77)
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
