/*
 * Provides a singleton color token whose theme-to-mode-to-Rgba table matches BorderStrong value
 * for value, though editing one table does not change the other.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object IconStrong : ColorToken {

    /**
     * Base uses 0xff channels in Dark and 0x00 channels in Light, with the last component at 0xff
     * in both. There is no Eclipse entry.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0xff, 0xff, 0xff, 0xff),
            ColorMode.Light to Rgba(0x00, 0x00, 0x00, 0xff)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0f, 0xf0, 0x0f, 0x99),
            ColorMode.Light to Rgba(0x0f, 0xf0, 0x0f, 0x99)
        )
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
