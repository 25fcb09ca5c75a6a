package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.Layer

@Suppress("SpellCheckingInspection")
public object FunctionalContrast : ColorToken {
  /**
   * Only Base and Debug have entries, so indexing with any other theme yields null. Base Dark uses
   * 255 and Light 0 in the first three places.
   */
  override val colors: Map<HawkinsTheme, Map<HawkinsThemeMode, Color>> = run {
    val layer = Layer.Functional
    mapOf(
      HawkinsTheme.Base to mapOf(
        HawkinsThemeMode.Dark to Color(255, 255, 255, 255),
        HawkinsThemeMode.Light to Color(0, 0, 0, 255),
      ),
      HawkinsTheme.Debug to mapOf(
        HawkinsThemeMode.Dark to Color(15, 240, 15, 153),
        HawkinsThemeMode.Light to Color(15, 240, 15, 153),
      ),
    )
  }
}
