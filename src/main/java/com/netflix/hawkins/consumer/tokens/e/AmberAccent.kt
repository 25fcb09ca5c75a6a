package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.CompositeMetrics.metric

object AmberAccent : com.netflix.hawkins.consumer.tokens.color.CompositeMetrics {

    /**
     * Base Light is lower than Dark in each of the first three values, for example 216 to 159 and
     * 49 to 15. The fourth stays 255.
     */
    private val metrics = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to metric(216, 157, 49, 255),
            CompositeMetrics.Light to metric(159, 108, 15, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to metric(15, 240, 15, 153),
            CompositeMetrics.Light to metric(15, 240, 15, 153)
        )
    )

    override fun getMetric(): Map<HawkinsTheme, Map<CompositeMetrics, metric>> = metrics
}
