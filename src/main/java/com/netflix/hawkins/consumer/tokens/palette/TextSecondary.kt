/*
 * Declares a singleton color token with Rgba values per theme and color mode; colors() returns the
 * table it was built with.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object TextSecondary : ColorToken {

    /**
     * Base keeps 0xb3 as the last component in both modes while the channels flip between 0xff and
     * 0x00. There is no Eclipse entry.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0xff, 0xff, 0xff, 0xb3),
            ColorMode.Light to Rgba(0x00, 0x00, 0x00, 0xb3)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0f, 0xf0, 0x0f, 0x33),
            ColorMode.Light to Rgba(0x0f, 0xf0, 0x0f, 0x33)
        )
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
