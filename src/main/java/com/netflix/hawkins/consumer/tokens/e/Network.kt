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
object Network : CompositeMetrics {
    init {
        // Token kind; unused here
        val kind = MetricKind.Component
    }

    /**
     * Base is opaque white in dark and opaque black in light, the same values as
     * ExecutorDelivery1. Debug is green at 60%.
     */
    private val colors = mapOf<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0xFF, 0xFF, 0xFF, 0xFF),
            Light to Rgba(0x00, 0x00, 0x00, 0xFF)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x99),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x99)
        )
    )

    /**
     * The map has no Eclipse entry, so that lookup gives null.
     */
    override fun putMetric() = colors
}
