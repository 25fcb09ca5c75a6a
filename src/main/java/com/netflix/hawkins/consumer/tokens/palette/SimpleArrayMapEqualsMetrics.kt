package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken
import com.netflix.hawkins.consumer.tokens.color.ThemedColorToken.Metrics

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object SimpleArrayMapEqualsMetrics : ThemedColorToken {
  /**
   * Base is fully opaque (alpha 255): black on Dark and white on Light. Debug is 60% opaque green.
   * Eclipse is absent, so its lookup returns null.
   */
  override val metrics:
    Map<HawkinsTheme, Map<HawkinsColorScheme, ThemedColorToken.Metrics>> = mapOf(
    HawkinsTheme.Base to mapOf(
      HawkinsColorScheme.Dark to Metrics(0, 0, 0, 255),
      HawkinsColorScheme.Light to Metrics(255, 255, 255, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      HawkinsColorScheme.Dark to Metrics(15, 240, 15, 153),
      HawkinsColorScheme.Light to Metrics(15, 240, 15, 153),
    ),
  )
}
