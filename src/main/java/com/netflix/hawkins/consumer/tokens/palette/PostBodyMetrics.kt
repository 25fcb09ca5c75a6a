/*
 * Maps three themes to per-mode colors and returns that map directly from colors(); besides Base
 * and Debug it also covers Eclipse, so lookups for that theme find a value here.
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
public object PostBodyMetrics : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  init {
    // Tier of this token; not read further.
    val tier = TokenCategory.Component
  }

  /**
   * Each theme key must appear once, because mapOf keeps only the later of two entries with the
   * same key. Eclipse matches Base in its first three values for each mode but uses 102 as the
   * fourth.
   */
  private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(255, 255, 255, 128),
      ColorMode.Light to Rgba(0, 0, 0, 153),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(15, 240, 15, 153),
      ColorMode.Light to Rgba(15, 240, 15, 153),
    ),
    HawkinsTheme.Eclipse to mapOf(
      ColorMode.Dark to Rgba(255, 255, 255, 102),
      ColorMode.Light to Rgba(0, 0, 0, 102),
    ),
  )
}
