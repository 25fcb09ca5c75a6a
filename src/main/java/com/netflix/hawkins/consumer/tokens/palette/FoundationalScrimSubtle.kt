/*
 * Defines the subtler foundational scrim, with only Base listed. It holds black channels with
 * fourth value 77 in both Dark and Light, below the 102 of FoundationalScrim.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("SpellCheckingInspection")
public object FoundationalScrimSubtle : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors

  /**
   * The table is built in run once, when the object is initialized, and every colors() call reuses
   * it. Looking up Debug or Eclipse gets null.
   */
  private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
    val layer = TokenCategory.Foundational
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(0, 0, 0, 77),
        ColorMode.Light to Rgba(0, 0, 0, 77),
      ),
    )
  }
}
