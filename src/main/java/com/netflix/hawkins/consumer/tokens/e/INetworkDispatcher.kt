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
object INetworkDispatcher : CompositeMetrics {
    /**
     * This token's kind is Functional, while the other tokens here are Component.
     */
    init {
        // Token kind; unused here
        val kind = MetricKind.Functional
    }

    /**
     * Base gray is alpha 0xb3 (≈ 70%) in dark and 0xff (fully opaque) in light. Lowercase hex is
     * the same value as uppercase. Debug is 60% green.
     */
    private val colors = mapOf<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x80, 0x80, 0x80, 0xb3),
            Light to Rgba(0x80, 0x80, 0x80, 0xff)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x99),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x99)
        )
    )

    override fun putMetric() = colors
}
