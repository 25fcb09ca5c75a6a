package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * Both base modes use 30% alpha (77/255): black in dark mode, white in light mode.
 */
object ScrimColors : ColorToken {
    override val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Category of this token; not used further here.
        val category = ColorCategory.Component
        // Debug uses one green at 20% alpha (51/255) for both modes.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(0, 0, 0, 77),
                    ColorMode.Light to ColorToken.Rgba(255, 255, 255, 77),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
                    ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51),
                ),
            )
    }
}
