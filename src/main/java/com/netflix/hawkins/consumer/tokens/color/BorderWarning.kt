/*
 * Exposes a fixed color table via ColorToken; colors() hands out a map that is built on first
 * load.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * RGBA colors keyed by theme and color scheme.
 */
public object BorderWarning : ColorToken {
    /**
     * Returns that map itself each time; Eclipse and any other unlisted theme look up as null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  /**
   * Base has distinct Dark and Light entries, while Debug uses one shared entry for both.
   */
  private val metrics:
    Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(216, 157, 49, 255),
      ColorMode.Light to Rgba(159, 108, 15, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(15, 240, 15, 153),
      ColorMode.Light to Rgba(15, 240, 15, 153),
    ),
  )
}
