package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.CompositeMetrics.metric

object SystemMetricsLogger : com.netflix.hawkins.consumer.tokens.color.CompositeMetrics {

    /**
     * As in SystemMetricsCollector, Base Dark and Light are equal. Eclipse is absent, so looking
     * it up returns null.
     */
    private val metrics = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to metric(153, 22, 29, 255),
            CompositeMetrics.Light to metric(153, 22, 29, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to metric(15, 240, 15, 153),
            CompositeMetrics.Light to metric(15, 240, 15, 153)
        )
    )

    override fun getMetric(): Map<HawkinsTheme, Map<CompositeMetrics, metric>> = metrics
}
