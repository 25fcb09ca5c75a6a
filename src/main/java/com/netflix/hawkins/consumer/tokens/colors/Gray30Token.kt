/*
 * Supplies a fixed theme-to-mode color table for Base and Debug, initialized once with the object
 * and returned by colors() as the stored field itself.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object Gray30Token : ColorToken {
    /**
     * No entry exists for themes other than Base and Debug, so those look up as null.
     */
    private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val tier = TokenCategory.Component
        // Both Base modes share Rgba(128, 128, 128, 77); Debug uses 51 as its fourth component,
        // the same as Gray20's Debug.
        colors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(128, 128, 128, 77),
                ColorMode.Light to Rgba(128, 128, 128, 77),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51),
            ),
        )
    }

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors
}
