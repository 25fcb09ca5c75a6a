package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * Overlay colors: base theme only.
 */
object OverlayColors : ColorToken {
    /**
     * White at 80% alpha (204/255) in both modes. With no Debug entry, looking up
     * HawkinsTheme.Debug in this map yields null.
     */
    override val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Category of this token; not used further here.
        val category = ColorCategory.Foundational
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 204),
                    ColorMode.Light to ColorToken.Rgba(255, 255, 255, 204),
                ),
            )
    }
}
