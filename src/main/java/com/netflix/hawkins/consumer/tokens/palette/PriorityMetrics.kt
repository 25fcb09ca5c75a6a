package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics.CompositeMetric
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Color values of this token for each theme and mode.
 */
public object PriorityMetrics : EnumMetrics {
  init {
    // Tier of this token; not read further.
    val tier = TokenTier.Foundational
  }

  /**
   * Only Base is listed, and both modes hold the same value, so mode changes nothing here. Debug
   * or any other theme returns null.
   */
  override val metrics: Map<HawkinsTheme, Map<ColorMode, CompositeMetric>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to CompositeMetric(0, 0, 0, 255),
      ColorMode.Light to CompositeMetric(0, 0, 0, 255),
    ),
  )
}
