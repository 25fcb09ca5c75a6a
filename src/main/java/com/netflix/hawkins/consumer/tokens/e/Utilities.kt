package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.CompositeMetrics.metric

object Utilities : com.netflix.hawkins.consumer.tokens.color.CompositeMetrics {

    /**
     * Every value matches TranslucentContrast, and changing one does not update the other. Base
     * Dark and Light use 255 and 0 in the first three values.
     */
    private val diff = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to metric(255, 255, 255, 102),
            CompositeMetrics.Light to metric(0, 0, 0, 102)
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to metric(15, 240, 15, 153),
            CompositeMetrics.Light to metric(15, 240, 15, 153)
        )
    )

    override fun getMetric(): Map<HawkinsTheme, Map<CompositeMetrics, metric>> = diff
}
