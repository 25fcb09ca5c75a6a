/*
 * Implements ColorToken as a singleton holding a fixed table of Rgba values, keyed first by
 * HawkinsTheme and then by ColorMode. colors() returns that table as is, so a caller picks a theme
 * and then a scheme.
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
object DeviceBatteryMetricsCollector1 : ColorToken {
    init {
        // Token kind; unused here
        val kind = TokenCategory.Component
    }

    /**
     * Only Base and Debug have entries, so no other theme has a value here. In Base, Dark and
     * Light differ only in the last argument (0x33 against 0x1A).
     */
    private val colors = mapOf<HawkinsTheme, Map<ColorMode, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x80, 0x80, 0x80, 0x33),
            Light to Rgba(0x80, 0x80, 0x80, 0x1A)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x33),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x33)
        )
    )

    /**
     * Returns the map built when the object was initialized, so every call gets the same instance.
     */
    override fun colors() = colors
}
