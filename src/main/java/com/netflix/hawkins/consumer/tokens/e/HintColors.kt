package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * Component Colors : Hint colors to be used to represent any hint text messaging.
 */
object HintColors : ColorToken {
    /**
     * Base keeps the same gray in both modes but changes alpha: 40% (102/255) in dark mode, 30%
     * (77/255) in light mode.
     */
    override val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Category of this token; not used further here.
        val category = ColorCategory.Component
        // Debug uses one green at 20% alpha (51/255) for both modes.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(128, 128, 128, 102),
                    ColorMode.Light to ColorToken.Rgba(128, 128, 128, 77),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
                    ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51),
                ),
            )
    }
}
