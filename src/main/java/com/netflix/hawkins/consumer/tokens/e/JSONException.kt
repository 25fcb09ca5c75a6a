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
object JSONException : CompositeMetrics {
    init {
        // Token kind; unused here
        val kind = MetricKind.Component
    }

    /**
     * Base is opaque black in dark and opaque white in light, the reverse of Network. Debug is
     * green at 60% in both schemes.
     */
    private val colors = mapOf<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x00, 0x00, 0x00, 0xFF),
            Light to Rgba(0xFF, 0xFF, 0xFF, 0xFF)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x99),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x99)
        )
    )

    /**
     * Only Base and Debug are present. Other themes give null from get.
     */
    override fun putMetric() = colors
}
