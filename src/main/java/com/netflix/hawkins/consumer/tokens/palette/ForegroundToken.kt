/*
 * Holds one colour token as a fixed theme-then-mode table, built once at object initialisation and
 * returned unchanged by colors(). In Base the two modes mirror each other, all channels 255 in
 * Dark and 0, 0, 0 in Light, each with a fourth value of 255.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object ForegroundToken : ColorToken {

    /**
     * Debug with either mode yields Rgba(15, 240, 15, 51), and Map.get returns null for a theme or
     * mode absent from the table.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val category = TokenCategory.Component
        // The object's first access runs this block, so metrics is set before any colors() call.
        metrics = mapOf(
            HawkinsTheme.Base to mapOf(
               Dark to Rgba(
                  255,
                  255,
                  255,
                  255,
              ),
               Light to Rgba(
                  0,
                  0,
                  0,
                  255,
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
