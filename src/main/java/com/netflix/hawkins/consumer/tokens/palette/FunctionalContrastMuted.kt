/*
 * Defines a muted contrast token. Its Base entry uses white in Dark and black in Light with
 * different fourth values, 128 and 153, where ComponentContrastMuted uses 179 for both.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("SpellCheckingInspection")
public object FunctionalContrastMuted : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors

  /**
   * Debug repeats Rgba(15, 240, 15, 153) for both modes, so the mode has no effect under that
   * theme. Looking up Eclipse gets null.
   */
  private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
    val layer = TokenCategory.Functional
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(255, 255, 255, 128),
        ColorMode.Light to Rgba(0, 0, 0, 153),
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to Rgba(15, 240, 15, 153),
        ColorMode.Light to Rgba(15, 240, 15, 153),
      ),
    )
  }
}
