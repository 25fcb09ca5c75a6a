package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics.CompositeMetric
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Color values of this token for each theme and mode.
 */
public object ProcessorCountFromProcMetrics : EnumMetrics {
  init {
    // Tier of this token; not read further.
    val tier = TokenTier.Component
  }

  /**
   * The Base and Eclipse Light entries are all zeros, while their Dark entries are not. Debug ends
   * in 51 in both modes. Three themes are listed, each with both modes.
   */
  override val metrics: Map<HawkinsTheme, Map<ColorMode, CompositeMetric>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to CompositeMetric(22, 22, 22, 102),
      ColorMode.Light to CompositeMetric(0, 0, 0, 0),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to CompositeMetric(15, 240, 15, 51),
      ColorMode.Light to CompositeMetric(15, 240, 15, 51),
    ),
    HawkinsTheme.Eclipse to mapOf(
      ColorMode.Dark to CompositeMetric(0, 0, 0, 51),
      ColorMode.Light to CompositeMetric(0, 0, 0, 0),
    ),
  )
}
