package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Base lists the same value for both modes; the last value, 51, is 20% of 255.
 */
@Suppress("kotlin:S100")
public object ResponseSizeInBytesMetrics: ColorToken {
  init {
    // Tier of this token; read but not otherwise used.
    TokenTier.Foundational
  }

  /**
   * No Debug entry, so a get with that theme returns null.
   */
  @Suppress("ktlint:standard:property-naming")
  override val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Color(
        0,
        0,
        0,
        51
      ),
      ColorMode.Light to Color(
        0,
        0,
        0,
        51
      ),
    ),
  )
}
