/*
 * Defines a fully opaque contrast token. Base maps Dark to white and Light to black, each with
 * fourth value 255. Debug uses one green value with fourth value 153 for both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("SpellCheckingInspection")
public object FunctionalContrast : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors

  /**
   * Compared with ComponentContrastMuted, Base keeps the same channels but raises the fourth value
   * from 179 to 255. Eclipse is absent, so looking it up gets null.
   */
  private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
    val layer = TokenCategory.Functional
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(255, 255, 255, 255),
        ColorMode.Light to Rgba(0, 0, 0, 255),
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to Rgba(15, 240, 15, 153),
        ColorMode.Light to Rgba(15, 240, 15, 153),
      ),
    )
  }
}
