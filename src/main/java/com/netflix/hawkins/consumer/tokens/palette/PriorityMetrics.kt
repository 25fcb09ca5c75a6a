package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Color values of this token for each theme and mode.
 */
public object PriorityMetrics : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = metrics

  init {
    // Tier of this token; not read further.
    val tier = TokenCategory.Foundational
  }

  /**
   * Only Base is listed, and both modes hold the same value, so mode changes nothing here. Debug
   * or any other theme returns null.
   */
  private val metrics: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(0, 0, 0, 255),
      ColorMode.Light to Rgba(0, 0, 0, 255),
    ),
  )
}
