package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics.CompositeMetric
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Color values of this token for each theme and mode.
 */
public object ParamsMetrics : EnumMetrics {
  init {
    // Tier of this token; not read further.
    val tier = TokenTier.Component
  }

  /**
   * Only Base and Debug have entries, so a lookup for any other theme gets null from this map.
   * Debug gives Dark and Light the same value.
   */
  override val metrics: Map<HawkinsTheme, Map<ColorMode, CompositeMetric>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to CompositeMetric(255, 255, 255, 179),
      ColorMode.Light to CompositeMetric(0, 0, 0, 179),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to CompositeMetric(15, 240, 15, 153),
      ColorMode.Light to CompositeMetric(15, 240, 15, 153),
    ),
  )
}
