package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken.Metrics

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object RequestQueueMetrics : ThemedColorToken {
  /**
   * Channels are R, G, B, A, each 0 to 255; alpha 51 is 20% opacity. Base and Eclipse differ by
   * scheme, while Debug uses one green for both.
   */
  override val metrics:
    Map<HawkinsTheme, Map<HawkinsColorScheme, ThemedColorToken.Metrics>> = mapOf(
    HawkinsTheme.Base to mapOf(
      HawkinsColorScheme.Dark to Metrics(22, 22, 22, 51),
      HawkinsColorScheme.Light to Metrics(255, 255, 255, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      HawkinsColorScheme.Dark to Metrics(15, 240, 15, 51),
      HawkinsColorScheme.Light to Metrics(15, 240, 15, 51),
    ),
    HawkinsTheme.Eclipse to mapOf(
      HawkinsColorScheme.Dark to Metrics(0, 0, 0, 51),
      HawkinsColorScheme.Light to Metrics(255, 255, 255, 255),
    ),
  )
}
