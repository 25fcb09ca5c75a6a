package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * Base uses mid-gray (128,128,128) at 30% alpha (77/255) in both modes, so it does not vary by
 * mode.
 */
object DisabledColors : ColorToken {
    override val themeColors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

    init {
        // Category of this token; not used further here.
        val category = ColorCategory.Component
        // Debug uses one green at 20% alpha (51/255) for both modes.
        themeColors =
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(128, 128, 128, 77),
                    ColorMode.Light to ColorToken.Rgba(128, 128, 128, 77),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
                    ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51),
                ),
            )
    }
}
