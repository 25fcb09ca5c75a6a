package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.Layer

@Suppress("SpellCheckingInspection")
public object FunctionalInverse : ColorToken {
  /**
   * Base swaps the Dark and Light values of FunctionalContrast. Debug keeps one value for both
   * modes; themes other than Base and Debug yield null.
   */
  override val colors: Map<HawkinsTheme, Map<HawkinsThemeMode, Color>> = run {
    val layer = Layer.Functional
    mapOf(
      HawkinsTheme.Base to mapOf(
        HawkinsThemeMode.Dark to Color(0, 0, 0, 255),
        HawkinsThemeMode.Light to Color(255, 255, 255, 255),
      ),
      HawkinsTheme.Debug to mapOf(
        HawkinsThemeMode.Dark to Color(15, 240, 15, 51),
        HawkinsThemeMode.Light to Color(15, 240, 15, 51),
      ),
    )
  }
}
