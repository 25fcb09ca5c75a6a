/*
 * Holds a fixed two-theme color table for ColorToken; colors() returns a map built on first use.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object TagMetrics : ColorToken {
    /**
     * One shared map; Eclipse or any other unlisted theme looks up as null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  /**
   * Base Dark and Light differ only in the first three components, 255 versus 0.
   */
  private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(255, 255, 255, 102),
      ColorMode.Light to Rgba(0, 0, 0, 102),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(15, 240, 15, 153),
      ColorMode.Light to Rgba(15, 240, 15, 153),
    ),
  )
}
