/*
 * Builds a fixed color table for this token, keyed by theme and then mode, and colors() returns it
 * to callers.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object ComponentDivider : ColorToken {
    /**
     * Assigned once in init; only Base and Debug are keys, so any other theme has no entry.
     */
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Level of this token; not otherwise used here.
        val level = TokenCategory.Component
        // Each theme repeats the same value in both modes, e.g. Base gives Rgba(255, 255, 255,
        // 102) whether Dark or Light is chosen.
        themeColors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(255, 255, 255, 102),
                ColorMode.Light to Rgba(255, 255, 255, 102)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153)
            )
        )
    }

    /**
     * Returns the same map on every call rather than building a new one.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors
}
