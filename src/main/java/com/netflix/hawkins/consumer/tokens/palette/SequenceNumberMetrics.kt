package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Base matches ScNProcessorsConfMetrics: 255 or 0 by mode, with last value 179, about 70% of 255.
 */
@Suppress("kotlin:S100")
public object SequenceNumberMetrics: ColorToken {
  init {
    // Tier of this token; read but not otherwise used.
    TokenTier.Component
  }

  /**
   * Debug's last value is 153 here but 51 in ScNProcessorsConfMetrics.
   */
  @Suppress("ktlint:standard:property-naming")
  override val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Color(
        255,
        255,
        255,
        179
      ),
      ColorMode.Light to Color(
        0,
        0,
        0,
        179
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
