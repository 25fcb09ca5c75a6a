package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Base keeps 229, 9, 20, 255 in both modes, so mode never changes it.
 */
@Suppress("kotlin:S100")
public object RetryPolicyMetrics: ColorToken {
  init {
    // Tier of this token; read but not otherwise used.
    TokenTier.Component
  }

  /**
   * Debug's last value is 51, 20% of 255, lower than the 153 in tokens such as SequenceMetrics.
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
