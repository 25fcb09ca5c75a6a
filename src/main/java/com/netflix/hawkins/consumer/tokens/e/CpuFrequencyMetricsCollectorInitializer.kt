package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeVariant
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics.Color

/** RGBA colors for each [HawkinsTheme] and [ThemeVariant]. **/

internal object CpuFrequencyMetricsCollectorInitializer : CompositeMetrics {

    /**
     * Alpha 128/255 ≈ 50%, 77 ≈ 30%, 51 ≈ 20%. Eclipse Dark is pure black, not Base's dark grey
     * 22. Both Light entries are the same grey at 20%.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ThemeVariant.Dark to Color(r = 22, g = 22, b = 22, a = 128),
                    ThemeVariant.Light to Color(r = 128, g = 128, b = 128, a = 51)
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ThemeVariant.Dark to Color(r = 15, g = 240, b = 15, a = 51),
                    ThemeVariant.Light to Color(r = 15, g = 240, b = 15, a = 51)
                ),
            HawkinsTheme.Eclipse to
                mapOf(
                    ThemeVariant.Dark to Color(r = 0, g = 0, b = 0, a = 77),
                    ThemeVariant.Light to Color(r = 128, g = 128, b = 128, a = 51)
                )
        )
    /**
     * Every call returns this same map, built once when the object is first used.
     */
    override fun putMetric(): Map<HawkinsTheme, Map<ThemeVariant, Color>> = metrics
}
