/*
 * Declares a singleton color token backed by a read-only table keyed by theme, then by color mode;
 * colors() returns that table unchanged for callers to index.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object DividerNeutral : ColorToken {

    /**
     * In Base the two modes differ only in the last component, 0x66 for Dark and 0x4d for Light.
     * Eclipse is absent, so looking it up gives null.
     */
    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0x80, 0x80, 0x80, 0x66),
            ColorMode.Light to Rgba(0x80, 0x80, 0x80, 0x4d)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0f, 0xf0, 0x0f, 0x33),
            ColorMode.Light to Rgba(0x0f, 0xf0, 0x0f, 0x33)
        )
    )

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics
}
