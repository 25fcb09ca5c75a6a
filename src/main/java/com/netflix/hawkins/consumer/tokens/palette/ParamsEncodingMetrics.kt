/*
 * Supplies fixed colors keyed first by theme and then by mode; colors() hands back the private
 * table built when the object is first initialized, and the init block never reads that table.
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
public object ParamsEncodingMetrics : ColorToken {
    /**
     * Themes absent from the table, such as Eclipse here, give null when looked up with Map.get,
     * so callers must handle that case.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  init {
    // Tier of this token; not read further.
    val tier = TokenCategory.Component
  }

  private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(235, 57, 66, 255),
      ColorMode.Light to Rgba(193, 17, 25, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(15, 240, 15, 153),
      ColorMode.Light to Rgba(15, 240, 15, 153),
    ),
  )
}
