/*
 * Defines a functional subtle gray token. Its Base and Debug entries equal those of
 * ComponentGraySubtle, so changing one without the other makes the two layers diverge.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

@Suppress("SpellCheckingInspection")
public object FunctionalGraySubtle : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colors

  /**
   * In Base the 128 gray channels stay fixed and only the fourth value varies, 51 in Dark against
   * 102 in Light. There is no Eclipse entry, so that lookup gets null.
   */
  private val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
    val layer = TokenCategory.Functional
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(128, 128, 128, 51),
        ColorMode.Light to Rgba(128, 128, 128, 102),
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to Rgba(15, 240, 15, 153),
        ColorMode.Light to Rgba(15, 240, 15, 153),
      ),
    )
  }
}
