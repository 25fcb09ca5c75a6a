package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.MetricValue
import com.netflix.hawkins.consumer.tokens.color.TokenCategory

public object ContrastStrong: ColorToken {
    init {
        // Read before the table is built; the value itself is not used.
        val category = TokenCategory.Component
    }

    /**
     * Base Dark and Light mirror each other, 255s versus 0s, with the same last value, 179. Debug
     * repeats one entry for both schemes. No Eclipse entry, so that lookup yields null.
     */
    override val metrics: Map<HawkinsTheme, Map<ColorScheme, MetricValue>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to MetricValue(255, 255, 255, 179),
            ColorScheme.Light to MetricValue(0, 0, 0, 179),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to MetricValue(15, 240, 15, 153),
            ColorScheme.Light to MetricValue(15, 240, 15, 153),
        ),
    )
}
