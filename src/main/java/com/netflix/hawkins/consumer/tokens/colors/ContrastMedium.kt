package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.MetricValue
import com.netflix.hawkins.consumer.tokens.color.TokenCategory

public object ContrastMedium: ColorToken {
    init {
        // Read before the table is built; the value itself is not used.
        val category = TokenCategory.Component
    }

    /**
     * Same shape as ContrastStrong, with last value 102 instead of 179. No Eclipse entry, so
     * metrics[HawkinsTheme.Eclipse] is null.
     */
    override val metrics: Map<HawkinsTheme, Map<ColorScheme, MetricValue>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to MetricValue(255, 255, 255, 102),
            ColorScheme.Light to MetricValue(0, 0, 0, 102),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to MetricValue(15, 240, 15, 153),
            ColorScheme.Light to MetricValue(15, 240, 15, 153),
        ),
    )
}
