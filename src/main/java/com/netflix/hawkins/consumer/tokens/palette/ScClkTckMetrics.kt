package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Values equal RetryPolicyMetrics; the maps are separate, so both must be edited to stay matched.
 */
@Suppress("kotlin:S100")
public object ScClkTckMetrics: ColorToken {
  init {
    // Tier of this token; read but not otherwise used.
    TokenTier.Component
  }

  /**
   * Debug uses 51 of 255, 20%, for both modes.
   */
  @Suppress("ktlint:standard:property-naming")
  override val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Color(
        229,
        9,
        20,
        255
      ),
      ColorMode.Light to Color(
        229,
        9,
        20,
        255
      ),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Color(
        15,
        240,
        15,
        51
      ),
      ColorMode.Light to Color(
        15,
        240,
        15,
        51
      ),
    )
  )
}
