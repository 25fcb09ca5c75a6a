/*
 * Supplies a per-theme, per-mode color table for this token, built in init on first access and
 * returned unchanged by colors().
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

public object ComponentDisabledOverlay : ColorToken {
    /**
     * Keyed by theme, then mode; only Base and Debug are present, so other themes look up as null.
     */
    private val themeColors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Level of this token; not otherwise used here.
        val level = TokenCategory.Component
        // Both themes use one value for Dark and Light, so mode never changes the result for this
        // token.
        themeColors = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(128, 128, 128, 77),
                ColorMode.Light to Rgba(128, 128, 128, 77)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51)
            )
        )
    }

    /**
     * Exposes the stored map itself; callers pick a theme and then a mode.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = themeColors
}
