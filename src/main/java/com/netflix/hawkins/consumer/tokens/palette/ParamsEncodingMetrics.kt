package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics
import com.netflix.hawkins.consumer.tokens.color.EnumMetrics.CompositeMetric
import com.netflix.hawkins.consumer.tokens.color.TokenTier

/**
 * Color values of this token for each theme and mode.
 */
public object ParamsEncodingMetrics : EnumMetrics {
  init {
    // Tier of this token; not read further.
    val tier = TokenTier.Component
  }

  /**
   * Base ends in 255 in both modes, while both Debug entries end in 153. Themes other than Base
   * and Debug have no entry here, so their lookups return null.
   */
  override val metrics: Map<HawkinsTheme, Map<ColorMode, CompositeMetric>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to CompositeMetric(235, 57, 66, 255),
      ColorMode.Light to CompositeMetric(193, 17, 25, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to CompositeMetric(15, 240, 15, 153),
      ColorMode.Light to CompositeMetric(15, 240, 15, 153),
    ),
  )
}
