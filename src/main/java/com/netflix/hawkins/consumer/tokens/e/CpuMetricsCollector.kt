package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeVariant
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics.Color

/** RGBA colors for each [HawkinsTheme] and [ThemeVariant]. **/
internal object CpuMetricsCollector : CompositeMetrics {

    /**
     * Base uses grey 128 at alpha 77 ≈ 30% in both variants, so switching between Dark and Light
     * does not change this color.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ThemeVariant.Dark to Color(r = 128, g = 128, b = 128, a = 77),
                    ThemeVariant.Light to Color(r = 128, g = 128, b = 128, a = 77)
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ThemeVariant.Dark to Color(r = 15, g = 240, b = 15, a = 51),
                    ThemeVariant.Light to Color(r = 15, g = 240, b = 15, a = 51)
                )
        )

    /**
     * There is no Eclipse key, so get() returns null for it.
     */
    override fun putMetric(): Map<HawkinsTheme, Map<ThemeVariant, Color>> = metrics
}
