/*
 * Provides one colour token as a map from theme to colour mode to Rgba. Base uses the same opaque
 * red (229,9,20) in Dark and Light, so the mode does not change it. Debug uses green (15,240,15)
 * at alpha 51, which is 20 percent of 255.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("kotlin:S100")
public object RetryPolicyMetrics: ColorToken {
    /**
     * Returns the stored map itself rather than building a new one on each call.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = valuesByTheme

  init {
    // Tier of this token; read but not otherwise used.
    TokenCategory.Component
  }

  @Suppress("ktlint:standard:property-naming")
  private val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(
        229,
        9,
        20,
        255
      ),
      ColorMode.Light to Rgba(
        229,
        9,
        20,
        255
      ),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(
        15,
        240,
        15,
        51
      ),
      ColorMode.Light to Rgba(
        15,
        240,
        15,
        51
      ),
    )
  )
}
