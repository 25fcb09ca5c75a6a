/*
 * Defines one color token across three themes and two color modes, and colors() returns it as a
 * nested map fixed when the object is initialized.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ComponentTransparent : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    /**
     * Unlike the sibling tokens, Eclipse is also keyed here, its entries match Base, and every
     * theme gives both modes the same Rgba.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(0, 0, 0, 0),
                    ColorMode.Light to Rgba(0, 0, 0, 0),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 51),
                    ColorMode.Light to Rgba(15, 240, 15, 51),
                ),
            HawkinsTheme.Eclipse to
                mapOf(
                    ColorMode.Dark to Rgba(0, 0, 0, 0),
                    ColorMode.Light to Rgba(0, 0, 0, 0),
                ),
        )
}
