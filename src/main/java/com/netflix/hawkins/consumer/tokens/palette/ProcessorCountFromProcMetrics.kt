/*
 * Returns a three-theme color table from colors(), covering Base, Debug and Eclipse. The map is
 * built once when the object is initialized, and every call returns that same instance.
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
public object ProcessorCountFromProcMetrics : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  init {
    // Tier of this token; not read further.
    val tier = TokenCategory.Component
  }

  /**
   * Light is the same value under Base and Eclipse while Dark differs between them; Debug uses 51
   * as its fourth component, lower than the 153 used in the other tables here.
   */
  private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(22, 22, 22, 102),
      ColorMode.Light to Rgba(0, 0, 0, 0),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(15, 240, 15, 51),
      ColorMode.Light to Rgba(15, 240, 15, 51),
    ),
    HawkinsTheme.Eclipse to mapOf(
      ColorMode.Dark to Rgba(0, 0, 0, 51),
      ColorMode.Light to Rgba(0, 0, 0, 0),
    ),
  )
}
