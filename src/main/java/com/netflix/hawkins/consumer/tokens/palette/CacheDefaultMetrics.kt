/*
 * Provides a constant color table through ColorToken; colors() returns a map that is built once,
 * on first use.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object CacheDefaultMetrics : ColorToken {
    /**
     * Each call returns the same map, and its entries keep the order written below.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  /**
   * There are three themes here, and Eclipse differs from Base only in its Dark entry.
   */
  private val metrics:
    Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(22, 22, 22, 51),
      ColorMode.Light to Rgba(255, 255, 255, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(15, 240, 15, 51),
      ColorMode.Light to Rgba(15, 240, 15, 51),
    ),
    HawkinsTheme.Eclipse to mapOf(
      ColorMode.Dark to Rgba(0, 0, 0, 51),
      ColorMode.Light to Rgba(255, 255, 255, 255),
    ),
  )
}
