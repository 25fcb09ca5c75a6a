/*
 * Builds a singleton color token whose colors() exposes a theme-then-mode table of Rgba values for
 * Base, Debug and Eclipse. A caller indexes by theme, then by mode, and gets null for any pair not
 * listed.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object TextNeutral : ColorToken {

    /**
     * Base and Eclipse share the same Dark value. Their Light entries differ only in the last
     * component, 0xff against 0xe6.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0x80, 0x80, 0x80, 0xb3),
            ColorMode.Light to Rgba(0x80, 0x80, 0x80, 0xff)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0f, 0xf0, 0x0f, 0x99),
            ColorMode.Light to Rgba(0x0f, 0xf0, 0x0f, 0x99)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(0x80, 0x80, 0x80, 0xb3),
            ColorMode.Light to Rgba(0x80, 0x80, 0x80, 0xe6)
        )
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
