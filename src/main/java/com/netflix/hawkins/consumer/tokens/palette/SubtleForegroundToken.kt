/*
 * Holds one colour token as a fixed theme-then-mode table, built once at object initialisation and
 * returned unchanged by colors(). Its Base entries equal those of MutedForegroundToken, but its
 * Debug colour differs, with a fourth value of 51 where that token has 153.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object SubtleForegroundToken : ColorToken {

    /**
     * Base then Light yields Rgba(0, 0, 0, 102), and Map.get returns null for any theme or mode
     * not listed here.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val category = TokenCategory.Component
        // Runs on first access to the object, so metrics is set before any colors() call.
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
