package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.Layer

@Suppress("SpellCheckingInspection")
public object FunctionalGraySubtle : ColorToken {
  /**
   * Holds exactly the values of ComponentGraySubtle; each map is separate, so editing one leaves
   * the other unchanged. Only Base and Debug are keyed.
   */
  override val colors: Map<HawkinsTheme, Map<HawkinsThemeMode, Color>> = run {
    val layer = Layer.Functional
    mapOf(
      HawkinsTheme.Base to mapOf(
        HawkinsThemeMode.Dark to Color(128, 128, 128, 51),
        HawkinsThemeMode.Light to Color(128, 128, 128, 102),
      ),
      HawkinsTheme.Debug to mapOf(
        HawkinsThemeMode.Dark to Color(15, 240, 15, 153),
        HawkinsThemeMode.Light to Color(15, 240, 15, 153),
      ),
    )
  }
}
