package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken.Metrics

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object SequenceMetrics : ThemedColorToken {
  /**
   * Base is opaque in both schemes. Debug uses the same green at alpha 153 (60%) for Dark and
   * Light. Eclipse is absent, so its lookup returns null.
   */
  override val metrics:
    Map<HawkinsTheme, Map<HawkinsColorScheme, ThemedColorToken.Metrics>> = mapOf(
    HawkinsTheme.Base to mapOf(
      HawkinsColorScheme.Dark to Metrics(43, 184, 113, 255),
      HawkinsColorScheme.Light to Metrics(12, 136, 73, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      HawkinsColorScheme.Dark to Metrics(15, 240, 15, 153),
      HawkinsColorScheme.Light to Metrics(15, 240, 15, 153),
    ),
  )
}
