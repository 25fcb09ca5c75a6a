package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken.Metrics

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object SkipLinesMetrics : ThemedColorToken {
  /**
   * Alpha 128 is about 50% of 255 and 77 about 30%. Light is identical for Base and Eclipse, and
   * only Dark differs, with Eclipse using pure black.
   */
  override val metrics: Map<HawkinsTheme, Map<HawkinsColorScheme, ThemedColorToken.Metrics>> = mapOf(
    HawkinsTheme.Base to mapOf(
      HawkinsColorScheme.Dark to Metrics(22, 22, 22, 128),
      HawkinsColorScheme.Light to Metrics(128, 128, 128, 51),
    ),
    HawkinsTheme.Debug to mapOf(
      HawkinsColorScheme.Dark to Metrics(15, 240, 15, 51),
      HawkinsColorScheme.Light to Metrics(15, 240, 15, 51),
    ),
    HawkinsTheme.Eclipse to mapOf(
      HawkinsColorScheme.Dark to Metrics(0, 0, 0, 77),
      HawkinsColorScheme.Light to Metrics(128, 128, 128, 51),
    ),
  )
}
