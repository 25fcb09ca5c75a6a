package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics.CompositeMetric
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Color values of this token for each theme and mode.
 */
public object PostBodyMetrics : EnumMetrics {
  init {
    // Tier of this token; not read further.
    val tier = TokenTier.Component
  }

  /**
   * The Base modes differ in their last value: Dark ends in 128 and Light in 153. Eclipse is also
   * listed, so three themes each hold both modes.
   */
  override val metrics: Map<HawkinsTheme, Map<ColorMode, CompositeMetric>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to CompositeMetric(255, 255, 255, 128),
      ColorMode.Light to CompositeMetric(0, 0, 0, 153),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to CompositeMetric(15, 240, 15, 153),
      ColorMode.Light to CompositeMetric(15, 240, 15, 153),
    ),
    HawkinsTheme.Eclipse to mapOf(
      ColorMode.Dark to CompositeMetric(255, 255, 255, 102),
      ColorMode.Light to CompositeMetric(0, 0, 0, 102),
    ),
  )
}
