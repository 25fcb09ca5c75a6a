/*
 * Defines a subtle gray color token keyed by theme and color mode. Only Base and Debug are listed,
 * so looking up Eclipse gets null.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("SpellCheckingInspection")
public object ComponentGraySubtle : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors

  /**
   * Base keeps the same 128 channels in both modes and changes only the fourth value, 51 in Dark
   * and 102 in Light. Every entry matches the one at the same key in FunctionalGraySubtle.
   */
  private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
    val layer = TokenCategory.Component
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(128, 128, 128, 51),
        ColorMode.Light to Rgba(128, 128, 128, 102),
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to Rgba(15, 240, 15, 153),
        ColorMode.Light to Rgba(15, 240, 15, 153),
      ),
    )
  }
}
