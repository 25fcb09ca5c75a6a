/*
 * Defines an inverse token that swaps the Base modes of FunctionalContrast. Base gives black in
 * Dark and white in Light, both with fourth value 255.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("SpellCheckingInspection")
public object FunctionalInverse : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors

  /**
   * Debug uses green with fourth value 51 rather than 153, the same as the Debug entry of
   * ComponentScrim. Eclipse is absent, so looking it up gets null.
   */
  private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
    val layer = TokenCategory.Functional
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(0, 0, 0, 255),
        ColorMode.Light to Rgba(255, 255, 255, 255),
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to Rgba(15, 240, 15, 51),
        ColorMode.Light to Rgba(15, 240, 15, 51),
      ),
    )
  }
}
