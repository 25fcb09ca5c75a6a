package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.Layer

@Suppress("SpellCheckingInspection")
public object ComponentScrim : ColorToken {
  /**
   * Base matches FoundationalScrimSubtle in both modes. Debug's last value is 51, as in
   * FunctionalInverse, not the 153 most other Debug entries use.
   */
  override val colors: Map<HawkinsTheme, Map<HawkinsThemeMode, Color>> = run {
    val layer = Layer.Component
    mapOf(
      HawkinsTheme.Base to mapOf(
        HawkinsThemeMode.Dark to Color(0, 0, 0, 77),
        HawkinsThemeMode.Light to Color(0, 0, 0, 77),
      ),
      HawkinsTheme.Debug to mapOf(
        HawkinsThemeMode.Dark to Color(15, 240, 15, 51),
        HawkinsThemeMode.Light to Color(15, 240, 15, 51),
      ),
    )
  }
}
