package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Base swaps 255 and 0 between Dark and Light but keeps 179, about 70% of 255, as the last value.
 */
@Suppress("kotlin:S100")
public object ScNProcessorsConfMetrics: ColorToken {
  init {
    // Tier of this token; read but not otherwise used.
    TokenTier.Component
  }

  /**
   * Debug uses 51 in both modes, unlike the 153 in SequenceNumberMetrics.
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
