package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark
import com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.model.CompositeMetrics.Rgba
import com.netflix.hawkins.consumer.tokens.model.MetricKind

/**
 * Colors of this token for each theme, in dark and light scheme.
 */
object ExecutorDelivery : CompositeMetrics {
    init {
        // Token kind; unused here
        val kind = MetricKind.Component
    }

    /**
     * Base gray is alpha 0x66 (102/255 = 40%) in dark and 0x33 (20%) in light. Eclipse dark is
     * white at 0x0A (10/255 ≈ 4%), and its light entry has alpha 0, so it is fully transparent.
     */
    private val colors = mapOf<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x80, 0x80, 0x80, 0x66),
            Light to Rgba(0x80, 0x80, 0x80, 0x33)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x99),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x99)
        ),
        HawkinsTheme.Eclipse to mapOf(
            Dark to Rgba(0xFF, 0xFF, 0xFF, 0x0A),
            Light to Rgba(0x00, 0x00, 0x00, 0x00)
        )
    )

    /**
     * mapOf keeps insertion order, so iteration runs Base, Debug, Eclipse.
     */
    override fun putMetric() = colors
}
