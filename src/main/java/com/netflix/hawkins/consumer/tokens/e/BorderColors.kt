package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken

object BorderColors : ColorToken {
    /**
     * Base is white in dark mode and black in light mode, both at 40% alpha (102/255).
     */
    override val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Category of this token; not used further here.
        val category = ColorCategory.Component
        // Debug uses one green at 60% alpha (153/255) for both modes.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 102),
                    ColorMode.Light to ColorToken.Rgba(0, 0, 0, 102),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
                    ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153),
                ),
            )
    }
}
