/*
 * Holds one colour token as a fixed table keyed first by theme and then by colour mode, built once
 * when the object initialises and returned unchanged by colors(). The Base colour differs between
 * Dark and Light, while Debug repeats one colour for both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object AmberToken : ColorToken {

    /**
     * A Base then Dark lookup yields Rgba(216, 157, 49, 255), and Map.get returns null for any
     * theme or mode not listed here.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        val category = TokenCategory.Component
        // Kotlin runs this block when the object is first accessed, so metrics is assigned before
        // colors() can return it.
        metrics = mapOf(
            HawkinsTheme.Base to mapOf(
               Dark to Rgba(
                  216,
                  157,
                  49,
                  255,
              ),
               Light to Rgba(
                  159,
                  108,
                  15,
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
