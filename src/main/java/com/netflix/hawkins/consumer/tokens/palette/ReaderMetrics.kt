/*
 * Supplies one colour token as a fixed two-level lookup from theme to colour mode to Rgba. The
 * Base theme inverts between modes: Dark gets opaque white (255,255,255) and Light gets opaque
 * black. Debug uses one translucent green for both modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("kotlin:S100")
public object ReaderMetrics: ColorToken {
    /**
     * Returns the same stored map on every call, and a theme or mode missing from it looks up as
     * null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = valuesByTheme

  init {
    // Tier of this token; read but not otherwise used.
    TokenCategory.Component
  }

  @Suppress("ktlint:standard:property-naming")
  private val valuesByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to Rgba(
        255,
        255,
        255,
        255
      ),
      ColorMode.Light to Rgba(
        0,
        0,
        0,
        255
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
