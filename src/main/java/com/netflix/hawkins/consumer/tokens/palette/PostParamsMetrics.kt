package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics.CompositeMetric
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Color values of this token for each theme and mode.
 */
public object PostParamsMetrics : EnumMetrics {
  init {
    // Tier of this token; not read further.
    val tier = TokenTier.Component
  }

  /**
   * Every entry equals PathMetrics, but each object builds its own map, so an edit to one never
   * reaches the other. Themes other than Base and Debug return null.
   */
  override val metrics: Map<HawkinsTheme, Map<ColorMode, CompositeMetric>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to CompositeMetric(255, 255, 255, 255),
      ColorMode.Light to CompositeMetric(0, 0, 0, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to CompositeMetric(15, 240, 15, 153),
      ColorMode.Light to CompositeMetric(15, 240, 15, 153),
    ),
  )
}
