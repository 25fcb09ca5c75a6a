package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.Layer

@Suppress("SpellCheckingInspection")
public object ComponentContrastMuted : ColorToken {
  /**
   * Base Dark and Light share the last value 179 and differ only in the first three, 255 against
   * 0. Themes other than Base and Debug yield null.
   */
  override val colors: Map<HawkinsTheme, Map<HawkinsThemeMode, Color>> = run {
    val layer = Layer.Component
    mapOf(
      HawkinsTheme.Base to mapOf(
        HawkinsThemeMode.Dark to Color(255, 255, 255, 179),
        HawkinsThemeMode.Light to Color(0, 0, 0, 179),
      ),
      HawkinsTheme.Debug to mapOf(
        HawkinsThemeMode.Dark to Color(15, 240, 15, 153),
        HawkinsThemeMode.Light to Color(15, 240, 15, 153),
      ),
    )
  }
}
