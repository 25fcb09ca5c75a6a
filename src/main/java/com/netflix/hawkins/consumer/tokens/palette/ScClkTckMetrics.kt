/*
 * Gives one colour token fixed values for each theme and mode. Base is opaque red (229,9,20)
 * whatever the mode, and Debug is a faint green at alpha 51, also the same in both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("kotlin:S100")
public object ScClkTckMetrics: ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = valuesByTheme

  /**
   * This block comes before the map in source order, so it is evaluated first when the object
   * initializes.
   */
  init {
    // Tier of this token; read but not otherwise used.
    TokenCategory.Component
  }

  @Suppress("ktlint:standard:property-naming")
  private val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(
        229,
        9,
        20,
        255
      ),
      ColorMode.Light to Rgba(
        229,
        9,
        20,
        255
      ),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(
        15,
        240,
        15,
        51
      ),
      ColorMode.Light to Rgba(
        15,
        240,
        15,
        51
      ),
    )
  )
}
