package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.Layer

@Suppress("SpellCheckingInspection")
public object ComponentGraySubtle : ColorToken {
  /**
   * Base Light's last value, 102, is twice Dark's 51; the first three stay 128. Debug uses one
   * value for both modes; other themes yield null.
   */
  override val colors: Map<HawkinsTheme, Map<HawkinsThemeMode, Color>> = run {
    val layer = Layer.Component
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
