/*
 * Gives a constant color table to ColorToken callers; the map behind colors() is built once, on
 * first access to the object.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object ValidationTextSuccess : ColorToken {
    /**
     * Callers share this one map, and an unlisted theme yields null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  /**
   * Its Base values match those in BorderSuccess, and Debug pairs both modes with one value.
   */
  private val metrics:
    Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(43, 184, 113, 255),
      ColorMode.Light to Rgba(12, 136, 73, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(15, 240, 15, 153),
      ColorMode.Light to Rgba(15, 240, 15, 153),
    ),
  )
}
