/*
 * Exposes colors for Base and Debug by returning one map from colors(); every call yields the same
 * instance, built once during object initialization.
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
public object PathMetrics : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  /**
   * Kotlin runs initializers in textual order, so this block runs before metrics is assigned and
   * must not read it.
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
