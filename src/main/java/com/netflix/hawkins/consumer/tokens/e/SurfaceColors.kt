package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * Colors used for surfaces and backgrounds.
 */
object SurfaceColors : ColorToken {
    /**
     * Base surfaces are opaque (alpha 255): near-black (35,35,35) in dark mode, white in light
     * mode.
     */
    override val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Category of this token; not used further here.
        val category = ColorCategory.Component
        // Debug uses one green at only 20% alpha (51/255) for both modes, unlike the opaque base.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(35, 35, 35, 255),
                    ColorMode.Light to ColorToken.Rgba(255, 255, 255, 255),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
                    ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51),
                ),
            )
    }
}
