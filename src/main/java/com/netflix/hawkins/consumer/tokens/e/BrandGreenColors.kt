package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * Brand Green colors.
 */
object BrandGreenColors : ColorToken {
    /**
     * Base is opaque; dark mode uses the brighter green (43,184,113) and light mode the darker one
     * (12,136,73).
     */
    override val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Category of this token; not used further here.
        val category = ColorCategory.Component
        // Debug uses one green at 60% alpha (153/255) for both modes.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(43, 184, 113, 255),
                    ColorMode.Light to ColorToken.Rgba(12, 136, 73, 255),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
                    ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153),
                ),
            )
    }
}
