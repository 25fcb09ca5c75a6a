package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.Layer

@Suppress("SpellCheckingInspection")
public object FoundationalScrim : ColorToken {
  /**
   * Only Base is defined; other themes yield null. Both modes share one value, which differs from
   * FoundationalScrimSubtle only in the last number.
   */
  override val colors: Map<HawkinsTheme, Map<HawkinsThemeMode, Color>> = run {
    val layer = Layer.Foundational
    mapOf(
      HawkinsTheme.Base to mapOf(
        HawkinsThemeMode.Dark to Color(0, 0, 0, 102),
        HawkinsThemeMode.Light to Color(0, 0, 0, 102),
      ),
    )
  }
}
