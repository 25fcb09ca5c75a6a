package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Base Dark uses the lighter triple 235, 57, 66 and Light the darker 193, 17, 25.
 */
@Suppress("kotlin:S100")
public object ResolutionIntentMetrics: ColorToken {
  init {
    // Tier of this token; read but not otherwise used.
    TokenTier.Component
  }

  /**
   * Debug's last value, 153, is 60% of 255, and both modes share it.
   */
  @Suppress("ktlint:standard:property-naming")
  override val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Color(
        235,
        57,
        66,
        255
      ),
      ColorMode.Light to Color(
        193,
        17,
        25,
        255
      ),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Color(
        15,
        240,
        15,
        153
      ),
      ColorMode.Light to Color(
        15,
        240,
        15,
        153
      ),
    )
  )
}
