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
object InterfaceProxyHelper : CompositeMetrics {
    init {
        // Token kind; unused here
        val kind = MetricKind.Component
    }

    /**
     * Base uses the same color in both schemes: gray 0x80 at alpha 0x33 (20%). Debug green uses
     * the same 20% alpha.
     */
    private val colors = mapOf<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x80, 0x80, 0x80, 0x33),
            Light to Rgba(0x80, 0x80, 0x80, 0x33)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x33),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x33)
        )
    )

    /**
     * A lookup for any theme other than Base or Debug gives null.
     */
    override fun putMetric() = colors
}
