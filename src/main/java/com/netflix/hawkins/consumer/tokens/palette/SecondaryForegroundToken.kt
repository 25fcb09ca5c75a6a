/*
 * Holds one colour token as a fixed theme-then-mode table, built once at object initialisation and
 * returned unchanged by colors(). Every entry matches MutedForegroundToken number for number, but
 * each object builds its own map, so a change here does not reach the other.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object SecondaryForegroundToken : ColorToken {

    /**
     * Base then Dark yields Rgba(255, 255, 255, 102), and Map.get returns null for a theme or mode
     * not in the table.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val category = TokenCategory.Component
        // Kotlin runs this block on first access, so metrics is assigned before colors() can
        // return it.
        metrics = mapOf(
            HawkinsTheme.Base to mapOf(
               Dark to Rgba(
                  255,
                  255,
                  255,
                  102,
              ),
               Light to Rgba(
                  0,
                  0,
                  0,
                  102,
              ),
            ),
            HawkinsTheme.Debug to mapOf(
               Dark to Rgba(
                  15,
                  240,
                  15,
                  153,
              ),
               Light to Rgba(
                  15,
                  240,
                  15,
                  153,
              ),
            ),
        )
    }
}
