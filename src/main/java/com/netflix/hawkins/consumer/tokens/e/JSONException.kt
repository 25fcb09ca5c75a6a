/*
 * Implements ColorToken as a singleton mapping Base and Debug to a per-scheme Rgba, and returns
 * that fixed table through colors().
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
object JSONException : ColorToken {
    init {
        // Token kind; unused here
        val kind = TokenCategory.Component
    }

    /**
     * Base gives Dark the 0x00 channels and Light the 0xFF channels, with the last argument 0xFF
     * in both. Debug uses one shared value for both schemes.
     */
    private val colors = mapOf<HawkinsTheme, Map<ColorMode, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x00, 0x00, 0x00, 0xFF),
            Light to Rgba(0xFF, 0xFF, 0xFF, 0xFF)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x99),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x99)
        )
    )

    /**
     * Exposes the map built once when the object was initialized, so every caller sees the same
     * instance.
     */
    override fun colors() = colors
}
