package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.CompositeMetrics.metric

object SystemMetricsCollector : com.netflix.hawkins.consumer.tokens.color.CompositeMetrics {

    /**
     * Base uses one value for both Dark and Light, so switching mode changes nothing here. There
     * is no Eclipse entry.
     */
    private val metrics = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to metric(229, 9, 20, 255),
            CompositeMetrics.Light to metric(229, 9, 20, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to metric(15, 240, 15, 153),
            CompositeMetrics.Light to metric(15, 240, 15, 153)
        )
    )

    override fun getMetric(): Map<HawkinsTheme, Map<CompositeMetrics, metric>> = metrics
}
