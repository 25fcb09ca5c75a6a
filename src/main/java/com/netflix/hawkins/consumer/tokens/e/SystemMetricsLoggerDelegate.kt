package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.CompositeMetrics.metric

object SystemMetricsLoggerDelegate : com.netflix.hawkins.consumer.tokens.color.CompositeMetrics {

    /**
     * Base Dark and Light are identical. They match SystemMetrics Base in the first three values
     * and differ only in the fourth: 102 against 179 or 255.
     */
    private val metrics = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to metric(128, 128, 128, 102),
            CompositeMetrics.Light to metric(128, 128, 128, 102)
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to metric(15, 240, 15, 153),
            CompositeMetrics.Light to metric(15, 240, 15, 153)
        )
    )

    override fun getMetric(): Map<HawkinsTheme, Map<CompositeMetrics, metric>> = metrics
}
