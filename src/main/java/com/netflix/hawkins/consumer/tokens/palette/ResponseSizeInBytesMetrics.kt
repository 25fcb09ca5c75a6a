/*
 * Supplies a single colour token defined only for the Base theme: black at alpha 51, which is 20
 * percent of 255, in both Dark and Light modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("kotlin:S100")
public object ResponseSizeInBytesMetrics: ColorToken {
    /**
     * No Debug entry exists, so a caller reading the Debug theme gets null from the outer map.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = valuesByTheme

  init {
    // Tier of this token; read but not otherwise used.
    TokenCategory.Foundational
  }

  @Suppress("ktlint:standard:property-naming")
  private val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(
        0,
        0,
        0,
        51
      ),
      ColorMode.Light to Rgba(
        0,
        0,
        0,
        51
      ),
    ),
  )
}
