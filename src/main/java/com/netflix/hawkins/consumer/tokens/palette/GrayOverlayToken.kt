/*
 * Holds one colour token as a fixed theme-then-mode table, built once at object initialisation and
 * returned unchanged by colors(). Its Base entry does not change with mode: Dark and Light are
 * both Rgba(128, 128, 128, 77), and Debug is likewise shared.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object GrayOverlayToken : ColorToken {

    /**
     * The fourth value 77 out of a 255 maximum is about 0.30 of full alpha, and Map.get returns
     * null for any unlisted theme or mode.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val category = TokenCategory.Component
        // Runs on first access to the object, assigning metrics before colors() can hand it out.
        metrics = mapOf(
            HawkinsTheme.Base to mapOf(
               Dark to Rgba(
                  128,
                  128,
                  128,
                  77,
              ),
               Light to Rgba(
                  128,
                  128,
                  128,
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
