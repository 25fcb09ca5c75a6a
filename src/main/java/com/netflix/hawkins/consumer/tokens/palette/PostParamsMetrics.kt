/*
 * Provides a constant per-theme, per-mode color table through colors(); it covers Base and Debug
 * only, and any other theme yields null on lookup.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Color values of this token for each theme and mode.
 */
public object PostParamsMetrics : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  /**
   * tier is a local discarded when the block ends, so changing its category has no effect on this
   * object or on colors().
   */
  init {
    // Tier of this token; not read further.
    val tier = TokenCategory.Component
  }

  private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(255, 255, 255, 255),
      ColorMode.Light to Rgba(0, 0, 0, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(15, 240, 15, 153),
      ColorMode.Light to Rgba(15, 240, 15, 153),
    ),
  )
}
