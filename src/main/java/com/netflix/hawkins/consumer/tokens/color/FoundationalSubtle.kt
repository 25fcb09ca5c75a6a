/*
 * Supplies one color token whose table covers only Base, giving Dark and Light the same Rgba.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object FoundationalSubtle : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    /**
     * Debug or any other theme finds no entry in the outer map.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorMode.Dark to Rgba(255, 255, 255, 77),
                    ColorMode.Light to Rgba(255, 255, 255, 77),
                ),
        )
}
