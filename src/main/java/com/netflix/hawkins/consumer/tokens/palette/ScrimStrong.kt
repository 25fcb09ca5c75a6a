/*
 * Defines a singleton color token that maps Base, Debug and Eclipse, each split by Dark and Light
 * mode, to Rgba values. It has the same layout as ScrimSoft, and callers read it through colors().
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object ScrimStrong : ColorToken {

    /**
     * Compared with ScrimSoft, Dark in Base and Eclipse raises the last component to 0xb3, and
     * Eclipse Light uses 0xff channels instead of 0x00.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0x16, 0x16, 0x16, 0xb3),
            ColorMode.Light to Rgba(0x00, 0x00, 0x00, 0x00)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0f, 0xf0, 0x0f, 0x33),
            ColorMode.Light to Rgba(0x0f, 0xf0, 0x0f, 0x33)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(0x00, 0x00, 0x00, 0xb3),
            ColorMode.Light to Rgba(0xff, 0xff, 0xff, 0x00)
        )
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
