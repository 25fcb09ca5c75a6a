package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Base Dark uses 255 for the first three values and Light uses 0, so the two modes sit at opposite
 * ends.
 */
@Suppress("kotlin:S100")
public object ReaderMetrics: ColorToken {
  init {
    // Tier of this token; read but not otherwise used.
    TokenTier.Component
  }

  /**
   * Debug repeats one value for both modes.
   */
  @Suppress("ktlint:standard:property-naming")
  override val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Color(
        255,
        255,
        255,
        255
      ),
      ColorMode.Light to Color(
        0,
        0,
        0,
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
