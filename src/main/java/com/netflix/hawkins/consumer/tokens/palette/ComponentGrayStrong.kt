package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color
import com.netflix.hawkins.consumer.tokens.color.Layer

@Suppress("SpellCheckingInspection")
public object ComponentGrayStrong : ColorToken {
  /**
   * Built once when the object is first used. Eclipse is the only theme here whose Dark and Light
   * differ; Base and Debug return one value for both modes.
   */
  override val colors: Map<HawkinsTheme, Map<HawkinsThemeMode, Color>> = run {
    val layer = Layer.Component
    mapOf(
      HawkinsTheme.Base to mapOf(
        HawkinsThemeMode.Dark to Color(128, 128, 128, 179),
        HawkinsThemeMode.Light to Color(128, 128, 128, 179),
      ),
      HawkinsTheme.Debug to mapOf(
        HawkinsThemeMode.Dark to Color(15, 240, 15, 153),
        HawkinsThemeMode.Light to Color(15, 240, 15, 153),
      ),
      HawkinsTheme.Eclipse to mapOf(
        HawkinsThemeMode.Dark to Color(128, 128, 128, 179),
        HawkinsThemeMode.Light to Color(128, 128, 128, 230),
      ),
    )
  }
}
