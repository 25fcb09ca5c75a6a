package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.MetricValue
import com.netflix.hawkins.consumer.tokens.color.TokenCategory

public object GrayHalf: ColorToken {
    init {
        // Read before the table is built; the value itself is not used.
        val category = TokenCategory.Component
    }

    /**
     * Base is all 128s in both schemes, and Debug also matches across schemes, so the scheme never
     * changes the result. No Eclipse entry, so that lookup yields null.
     */
    override val metrics: Map<HawkinsTheme, Map<ColorScheme, MetricValue>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to MetricValue(128, 128, 128, 128),
            ColorScheme.Light to MetricValue(128, 128, 128, 128),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to MetricValue(15, 240, 15, 153),
            ColorScheme.Light to MetricValue(15, 240, 15, 153),
        ),
    )
}
