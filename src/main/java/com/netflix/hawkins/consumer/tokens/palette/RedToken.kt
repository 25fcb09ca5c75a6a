/*
 * Holds one colour token as a fixed theme-then-mode table, built once at object initialisation and
 * returned unchanged by colors(). Base uses a separate colour per mode, each with a fourth value
 * of 255, and Debug repeats one colour for both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object RedToken : ColorToken {

    /**
     * A Base then Light lookup yields Rgba(193, 17, 25, 255), while Base then Dark yields
     * Rgba(235, 57, 66, 255); unlisted keys give null from Map.get.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val category = TokenCategory.Component
        // Kotlin runs this block on first access, so metrics is set before any colors() call.
        metrics = mapOf(
            HawkinsTheme.Base to mapOf(
               Dark to Rgba(
                  235,
                  57,
                  66,
                  255,
              ),
               Light to Rgba(
                  193,
                  17,
                  25,
                  255,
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
