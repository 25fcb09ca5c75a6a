/*
 * Defines a ColorToken singleton whose Dark and Light entries are equal within each of its two
 * themes. The scheme choice therefore never changes the result here, and only the theme does.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Colors of this token for each theme, in dark and light scheme.
 */
object InterfaceProxyHelper : ColorToken {
    init {
        // Token kind; unused here
        val kind = TokenCategory.Component
    }

    /**
     * Base uses one value for both schemes, and Debug uses another. A theme added here needs both
     * a Dark and a Light pair to keep that shape.
     */
    private val colors = mapOf<HawkinsTheme, Map<ColorMode, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x80, 0x80, 0x80, 0x33),
            Light to Rgba(0x80, 0x80, 0x80, 0x33)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x33),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x33)
        )
    )

    /**
     * Returns the single map built at initialization.
     */
    override fun colors() = colors
}
