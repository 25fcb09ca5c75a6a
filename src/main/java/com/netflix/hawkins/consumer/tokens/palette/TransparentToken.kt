/*
 * Holds one colour token as a fixed theme-then-mode table, built once at object initialisation and
 * returned unchanged by colors(). Base holds Rgba(0, 0, 0, 0) in both modes, so every channel and
 * the fourth value are zero, while Debug uses Rgba(15, 240, 15, 51) for both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object TransparentToken : ColorToken {

    /**
     * Map.get on the returned table yields null for any unlisted theme or mode.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val category = TokenCategory.Component
        // Kotlin runs this block on first access, assigning metrics before colors() hands it out.
        metrics = mapOf(
            HawkinsTheme.Base to mapOf(
               Dark to Rgba(
                  0,
                  0,
                  0,
                  0,
              ),
               Light to Rgba(
                  0,
                  0,
                  0,
                  0,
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
