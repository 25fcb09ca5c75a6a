/*
 * Serves a constant color table for Base and Debug through colors(). The table is set up on first
 * access to the object, and the init block only creates a local value that is dropped.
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
public object PostParamsEncodingMetrics : ColorToken {
    /**
     * The private map itself is returned, not a copy, so every caller shares one read-only view.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  init {
    // Tier of this token; not read further.
    val tier = TokenCategory.Component
  }

  private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(255, 255, 255, 179),
      ColorMode.Light to Rgba(0, 0, 0, 179),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(15, 240, 15, 153),
      ColorMode.Light to Rgba(15, 240, 15, 153),
    ),
  )
}
