package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken.Metrics

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object TagMetrics : ThemedColorToken {
  /**
   * Base keeps 40% alpha (102 of 255) in both schemes, switching only white to black. Eclipse has
   * no entry, so a lookup by it returns null.
   */
  override val metrics: Map<HawkinsTheme, Map<HawkinsColorScheme, ThemedColorToken.Metrics>> = mapOf(
    HawkinsTheme.Base to mapOf(
      HawkinsColorScheme.Dark to Metrics(255, 255, 255, 102),
      HawkinsColorScheme.Light to Metrics(0, 0, 0, 102),
    ),
    HawkinsTheme.Debug to mapOf(
      HawkinsColorScheme.Dark to Metrics(15, 240, 15, 153),
      HawkinsColorScheme.Light to Metrics(15, 240, 15, 153),
    ),
  )
}
