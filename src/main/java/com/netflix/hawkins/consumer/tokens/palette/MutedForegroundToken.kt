/*
 * Holds one colour token as a fixed theme-then-mode table, built once at object initialisation and
 * returned unchanged by colors(). Base gives 255, 255, 255 in Dark and 0, 0, 0 in Light, both with
 * a fourth value of 102; SecondaryForegroundToken holds the same numbers as its own copy, so
 * editing one leaves the other unchanged.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object MutedForegroundToken : ColorToken {

    /**
     * Debug with either mode yields Rgba(15, 240, 15, 153), and Map.get returns null for any
     * unlisted key.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val category = TokenCategory.Component
        // Runs on first access, assigning metrics before colors() can return it.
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
