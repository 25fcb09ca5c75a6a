package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeMode
import com.netflix.hawkins.consumer.tokens.model.ColorRole
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Color

object SnapshotTokens : ColorToken {
    private val metric = ColorRole.Component
    /**
     * Dark is black and Light is white, both at alpha 102, which is 40% of 255. Debug uses one
     * green for both modes at alpha 153, 60%.
     */
    private val tokens: Map<HawkinsTheme, Map<ThemeMode, Color>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ThemeMode.Dark to Color(red = 0, green = 0, blue = 0, alpha = 102),
                ThemeMode.Light to Color(red = 255, green = 255, blue = 255, alpha = 102)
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
