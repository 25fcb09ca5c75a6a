/*
 * Defines one color token as a read-only table from theme to color mode to Rgba. The Base theme
 * gives white channels in Dark and black in Light, both with fourth value 179. The Debug theme
 * uses one green value in both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("SpellCheckingInspection")
public object ComponentContrastMuted : ColorToken {
    /**
     * Looking up a theme that is not listed here, such as Eclipse, gets null from the outer map.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors

  private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
    val layer = TokenCategory.Component
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(255, 255, 255, 179),
        ColorMode.Light to Rgba(0, 0, 0, 179),
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to Rgba(15, 240, 15, 153),
        ColorMode.Light to Rgba(15, 240, 15, 153),
      ),
    )
  }
}
