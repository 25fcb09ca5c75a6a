package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.CompositeMetrics.metric

object SystemMetrics : com.netflix.hawkins.consumer.tokens.color.CompositeMetrics {

    /**
     * Only this object defines an Eclipse entry. In the other objects, looking up that theme
     * returns null, so callers must handle a missing theme key.
     */
    private val metrics = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to metric(128, 128, 128, 179),
            CompositeMetrics.Light to metric(128, 128, 128, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to metric(15, 240, 15, 153),
            CompositeMetrics.Light to metric(15, 240, 15, 153)
        ),
        HawkinsTheme.Eclipse to mapOf(
            CompositeMetrics.Dark to metric(128, 128, 128, 179),
            CompositeMetrics.Light to metric(128, 128, 128, 230)
        )
    )

    /**
     * Every call returns the same map instance.
     */
    override fun getMetric(): Map<HawkinsTheme, Map<CompositeMetrics, metric>> = metrics
}
