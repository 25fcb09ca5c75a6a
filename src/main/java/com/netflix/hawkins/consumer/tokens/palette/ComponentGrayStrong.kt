/*
 * Defines a color token whose table covers three themes. Base and Eclipse share the 128 gray
 * channels. Debug uses one green value for both modes. The maps are built once, when the object is
 * first used.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("SpellCheckingInspection")
public object ComponentGrayStrong : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors

  /**
   * Eclipse differs from Base only in Light, where the fourth value rises from 179 to 230. mapOf
   * keeps insertion order, and a repeated key overwrites the earlier entry.
   */
  private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
    val layer = TokenCategory.Component
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(128, 128, 128, 179),
        ColorMode.Light to Rgba(128, 128, 128, 179),
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to Rgba(15, 240, 15, 153),
        ColorMode.Light to Rgba(15, 240, 15, 153),
      ),
      HawkinsTheme.Eclipse to mapOf(
        ColorMode.Dark to Rgba(128, 128, 128, 179),
        ColorMode.Light to Rgba(128, 128, 128, 230),
      ),
    )
  }
}
