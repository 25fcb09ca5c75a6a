/*
 * Holds one colour token as a fixed theme-then-mode table, built once at object initialisation and
 * returned unchanged by colors(). In Base the colour flips with mode, 0, 0, 0 channels in Dark and
 * 255, 255, 255 in Light, both with a fourth value of 77, while Debug keeps one colour for both
 * modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object InverseOverlayToken : ColorToken {

    /**
     * Map.get on the returned table yields null for a theme or mode not listed here.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val category = TokenCategory.Component
        // Kotlin runs this block on first access, so metrics is assigned before colors() returns
        // it.
        metrics = mapOf(
            HawkinsTheme.Base to mapOf(
               Dark to Rgba(
                  0,
                  0,
                  0,
                  77,
              ),
               Light to Rgba(
                  255,
                  255,
                  255,
                  77,
              ),
            ),
            HawkinsTheme.Debug to mapOf(
               Dark to Rgba(
                  15,
                  240,
                  15,
                  51,
              ),
               Light to Rgba(
                  15,
                  240,
                  15,
                  51,
              ),
            ),
        )
    }
}
