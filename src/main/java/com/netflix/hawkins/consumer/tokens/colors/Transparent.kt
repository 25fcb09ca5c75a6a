package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.MetricValue
import com.netflix.hawkins.consumer.tokens.color.TokenCategory

public object Transparent: ColorToken {
    init {
        // Read before the table is built; the value itself is not used.
        val category = TokenCategory.Component
    }

    /**
     * Unlike most tokens here, this covers Eclipse too, so all three themes resolve. Base and
     * Eclipse are all zeros; only Debug holds nonzero values, with last value 51 rather than 153.
     */
    override val metrics: Map<HawkinsTheme, Map<ColorScheme, MetricValue>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to MetricValue(0, 0, 0, 0),
            ColorScheme.Light to MetricValue(0, 0, 0, 0),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to MetricValue(15, 240, 15, 51),
            ColorScheme.Light to MetricValue(15, 240, 15, 51),
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorScheme.Dark to MetricValue(0, 0, 0, 0),
            ColorScheme.Light to MetricValue(0, 0, 0, 0),
        ),
    )
}
