/*
 * Supplies a singleton color token with a fixed table for three themes, Base, Debug and Eclipse,
 * each holding a Dark and a Light Rgba. colors() returns the table as built, with no fallback
 * between themes or modes when a pair is missing.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object ScrimSoft : ColorToken {

    /**
     * Light is Rgba(0x00, 0x00, 0x00, 0x00) in both Base and Eclipse, so only the Dark entries
     * tell those two themes apart.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0x16, 0x16, 0x16, 0x66),
            ColorMode.Light to Rgba(0x00, 0x00, 0x00, 0x00)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0f, 0xf0, 0x0f, 0x33),
            ColorMode.Light to Rgba(0x0f, 0xf0, 0x0f, 0x33)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(0x00, 0x00, 0x00, 0x33),
            ColorMode.Light to Rgba(0x00, 0x00, 0x00, 0x00)
        )
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
