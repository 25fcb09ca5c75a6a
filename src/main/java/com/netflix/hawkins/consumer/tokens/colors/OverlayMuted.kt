package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.MetricValue
import com.netflix.hawkins.consumer.tokens.color.TokenCategory

public object OverlayMuted: ColorToken {
    init {
        // Read before the table is built; the value itself is not used.
        val category = TokenCategory.Component
    }

    /**
     * Covers Eclipse as well as Base and Debug. Each theme sets Dark and Light separately; Eclipse
     * uses 128s in both, with Light's last value higher, 230 against 179.
     */
    override val metrics: Map<HawkinsTheme, Map<ColorScheme, MetricValue>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to MetricValue(255, 255, 255, 102),
            ColorScheme.Light to MetricValue(128, 128, 128, 179),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to MetricValue(15, 240, 15, 153),
            ColorScheme.Light to MetricValue(15, 240, 15, 153),
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorScheme.Dark to MetricValue(128, 128, 128, 179),
            ColorScheme.Light to MetricValue(128, 128, 128, 230),
        ),
    )
}
