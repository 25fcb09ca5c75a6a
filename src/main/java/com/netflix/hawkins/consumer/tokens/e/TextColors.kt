package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * Colors to be used to represent text or legend. Opaque in the base theme.
 */
object TextColors : ColorToken {
    /**
     * Base alpha 255 is fully opaque: white text in dark mode, black text in light mode.
     */
    override val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Category of this token; not used further here.
        val category = ColorCategory.Component
        // Debug uses one green at 60% alpha (153/255) for both modes, so debug text is not opaque.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 255),
                    ColorMode.Light to ColorToken.Rgba(0, 0, 0, 255),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
                    ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153),
                ),
            )
    }
}
