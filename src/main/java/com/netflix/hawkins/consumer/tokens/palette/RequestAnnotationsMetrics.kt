package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Both Base modes share 196, 196, 196, 255, so mode never changes this colour.
 */
@Suppress("kotlin:S100")
public object RequestAnnotationsMetrics: ColorToken {
  init {
    // Tier of this token; read but not otherwise used.
    TokenTier.Foundational
  }

  /**
   * Only Base is listed, so a get with Debug returns null.
   */
  @Suppress("ktlint:standard:property-naming")
  override val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Color(
        196,
        196,
        196,
        255
      ),
      ColorMode.Light to Color(
        196,
        196,
        196,
        255
      ),
    ),
  )
}
