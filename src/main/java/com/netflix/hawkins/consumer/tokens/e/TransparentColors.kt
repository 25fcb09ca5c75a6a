package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * Transparent : fully transparent black.
 */
object TransparentColors : ColorToken {
    /**
     * Alpha 0 makes the RGB values irrelevant, so both modes look the same. Only the base theme is
     * present, so a Debug lookup yields null.
     */
    override val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Category of this token; not used further here.
        val category = ColorCategory.Foundational
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(0, 0, 0, 0),
                    ColorMode.Light to ColorToken.Rgba(0, 0, 0, 0),
                ),
            )
    }
}
