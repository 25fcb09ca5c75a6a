/*
 * Defines a scrim color token as a read-only map built once. For Base it holds black channels with
 * fourth value 77 in both modes. For Debug it holds green with 51.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("SpellCheckingInspection")
public object ComponentScrim : ColorToken {
    /**
     * Returns the one shared map, so nothing is allocated per call. The Base values match
     * FoundationalScrimSubtle, while FoundationalScrim uses 102.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors

  private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
    val layer = TokenCategory.Component
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(0, 0, 0, 77),
        ColorMode.Light to Rgba(0, 0, 0, 77),
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to Rgba(15, 240, 15, 51),
        ColorMode.Light to Rgba(15, 240, 15, 51),
      ),
    )
  }
}
