/*
 * Maps each theme and colour mode to an Rgba for one token. Base uses two opaque reds, a lighter
 * (235,57,66) for Dark and a deeper (193,17,25) for Light. Debug paints both modes the same green
 * at alpha 153, which is 60 percent of 255.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("kotlin:S100")
public object ResolutionIntentMetrics: ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = valuesByTheme

  init {
    // Tier of this token; read but not otherwise used.
    TokenCategory.Component
  }

  /**
   * Kotlin runs object initializers in source order, so this map is assigned only after the init
   * block above, and code in that block must not read it.
   */
  @Suppress("ktlint:standard:property-naming")
  private val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(
        235,
        57,
        66,
        255
      ),
      ColorMode.Light to Rgba(
        193,
        17,
        25,
        255
      ),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(
        15,
        240,
        15,
        153
      ),
      ColorMode.Light to Rgba(
        15,
        240,
        15,
        153
      ),
    )
  )
}
