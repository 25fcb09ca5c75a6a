package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.MetricValue
import com.netflix.hawkins.consumer.tokens.color.TokenCategory

/**
 * Built once, on first access to the object; the init block runs before metrics.
 */
public object GraySubtle: ColorToken {
    init {
        // Read before the table is built; the value itself is not used.
        val category = TokenCategory.Component
    }

    /**
     * No Eclipse entry, so metrics[HawkinsTheme.Eclipse] is null. Base schemes differ only in the
     * last value, 51 versus 102.
     */
    override val metrics: Map<HawkinsTheme, Map<ColorScheme, MetricValue>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to MetricValue(128, 128, 128, 51),
            ColorScheme.Light to MetricValue(128, 128, 128, 102),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorScheme.Dark to MetricValue(15, 240, 15, 153),
            ColorScheme.Light to MetricValue(15, 240, 15, 153),
        ),
    )
}
