/*
 * Supplies one colour token whose only theme is Base, where Dark and Light both map to the same
 * opaque grey, Rgba(196,196,196,255).
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("kotlin:S100")
public object RequestAnnotationsMetrics: ColorToken {
    /**
     * Any lookup for a theme other than Base, such as Debug, finds no entry and yields null,
     * unlike the tokens that also define Debug.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = valuesByTheme

  init {
    // Tier of this token; read but not otherwise used.
    TokenCategory.Foundational
  }

  @Suppress("ktlint:standard:property-naming")
  private val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(
        196,
        196,
        196,
        255
      ),
      ColorMode.Light to Rgba(
        196,
        196,
        196,
        255
      ),
    ),
  )
}
