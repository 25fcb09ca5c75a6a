/*
 * Defines a ColorToken singleton covering the Base, Debug and Eclipse themes, each with a Dark and
 * a Light Rgba. The table is built on first use of the object and returned directly by colors().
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
object NetworkDispatcher : ColorToken {
    init {
        // Token kind; unused here
        val kind = TokenCategory.Component
    }

    /**
     * Base and Eclipse share the Light value but differ in Dark (0x16 against 0x23 channels).
     * Debug uses one value for both schemes, and because mapOf keeps insertion order, iteration
     * yields Base, Debug, Eclipse.
     */
    private val colors = mapOf<HawkinsTheme, Map<ColorMode, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x16, 0x16, 0x16, 0xFF),
            Light to Rgba(0xFF, 0xFF, 0xFF, 0xFF)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x33),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x33)
        ),
        HawkinsTheme.Eclipse to mapOf(
            Dark to Rgba(0x23, 0x23, 0x23, 0xFF),
            Light to Rgba(0xFF, 0xFF, 0xFF, 0xFF)
        )
    )

    /**
     * Returns the prebuilt nested map itself, so the same instance is seen by every caller.
     */
    override fun colors() = colors
}
