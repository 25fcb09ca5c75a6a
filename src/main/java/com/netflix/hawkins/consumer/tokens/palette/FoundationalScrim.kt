/*
 * Defines a foundational scrim token with a single Base theme entry: black channels and fourth
 * value 102 in both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("SpellCheckingInspection")
public object FoundationalScrim : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors

  /**
   * There is no Debug or Eclipse entry, so a lookup for those themes gets null from this map.
   */
  private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
    val layer = TokenCategory.Foundational
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(0, 0, 0, 102),
        ColorMode.Light to Rgba(0, 0, 0, 102),
      ),
    )
  }
}
