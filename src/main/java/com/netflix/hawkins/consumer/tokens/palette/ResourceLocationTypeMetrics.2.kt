package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken.Metrics

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object ResourceLocationTypeMetrics : ThemedColorToken {
  /**
   * Debug alpha 153 is 60% of 255, the same in both schemes. There is no Eclipse entry, so a
   * Kotlin map lookup by Eclipse returns null.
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
