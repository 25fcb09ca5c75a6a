/*
 * Gives a singleton color token a table that maps each of three themes and two color modes to one
 * Rgba. colors() returns the same read-only map instance on every call, so all readers share it.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object SurfaceRaised : ColorToken {

    /**
     * Light is the same Rgba in Base and Eclipse. Base Dark is Rgba(0x16, 0x16, 0x16, 0xb3), equal
     * to ScrimStrong's Base Dark.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0x16, 0x16, 0x16, 0xb3),
            ColorMode.Light to Rgba(0xff, 0xff, 0xff, 0xff)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0f, 0xf0, 0x0f, 0x33),
            ColorMode.Light to Rgba(0x0f, 0xf0, 0x0f, 0x33)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(0x00, 0x00, 0x00, 0x66),
            ColorMode.Light to Rgba(0xff, 0xff, 0xff, 0xff)
        )
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
