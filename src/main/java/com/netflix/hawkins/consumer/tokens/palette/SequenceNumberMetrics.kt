/*
 * Supplies one colour token keyed first by theme and then by colour mode. Base uses white for Dark
 * and black for Light, both at alpha 179. Debug uses one green at alpha 153, a stronger tint than
 * the tokens whose Debug alpha is 51.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("kotlin:S100")
public object SequenceNumberMetrics: ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = valuesByTheme

  init {
    // Tier of this token; read but not otherwise used.
    TokenCategory.Component
  }

  /**
   * Dark and Light differ only under Base here, because Debug repeats one value and the mode
   * choice has no effect under that theme.
   */
  @Suppress("ktlint:standard:property-naming")
  private val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(
        255,
        255,
        255,
        179
      ),
      ColorMode.Light to Rgba(
        0,
        0,
        0,
        179
      ),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to Rgba(
        15,
        240,
        15,
        153
      ),
      ColorMode.Light to Rgba(
        15,
        240,
        15,
        153
      ),
    )
  )
}
