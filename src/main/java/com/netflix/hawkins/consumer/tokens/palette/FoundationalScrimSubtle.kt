package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.Layer

@Suppress("SpellCheckingInspection")
public object FoundationalScrimSubtle : ColorToken {
  /**
   * Only Base is defined, so every other theme yields null here. Both modes share one value, lower
   * than FoundationalScrim's.
   */
  override val colors: Map<HawkinsTheme, Map<HawkinsThemeMode, Color>> = run {
    val layer = Layer.Foundational
    mapOf(
      HawkinsTheme.Base to mapOf(
        HawkinsThemeMode.Dark to Color(0, 0, 0, 77),
        HawkinsThemeMode.Light to Color(0, 0, 0, 77),
      ),
    )
  }
}
