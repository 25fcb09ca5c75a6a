package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.CompositeMetrics.metric

object TranslucentContrast : com.netflix.hawkins.consumer.tokens.color.CompositeMetrics {

    /**
     * The Debug entries are the same in each of these objects, so a Debug lookup never
     * distinguishes Dark from Light or one object from another.
     */
    private val metrics = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to metric(255, 255, 255, 102),
            CompositeMetrics.Light to metric(0, 0, 0, 102)
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to metric(15, 240, 15, 153),
            CompositeMetrics.Light to metric(15, 240, 15, 153)
        )
    )

    override fun getMetric(): Map<HawkinsTheme, Map<CompositeMetrics, metric>> = metrics
}
