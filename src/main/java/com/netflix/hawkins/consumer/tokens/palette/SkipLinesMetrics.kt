/*
 * Provides a constant three-theme color table through ColorToken; colors() returns a map built
 * once, when the object is first accessed.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object SkipLinesMetrics : ColorToken {
    /**
     * Returns the stored map itself on each call.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  /**
   * Eclipse shares Base's Light entry and changes only Dark, and Debug uses one entry for both
   * modes.
   */
  private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(22, 22, 22, 128),
      ColorMode.Light to Rgba(128, 128, 128, 51),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(15, 240, 15, 51),
      ColorMode.Light to Rgba(15, 240, 15, 51),
    ),
    HawkinsTheme.Eclipse to mapOf(
      ColorMode.Dark to Rgba(0, 0, 0, 77),
      ColorMode.Light to Rgba(128, 128, 128, 51),
    ),
  )
}
