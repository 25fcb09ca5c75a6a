package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeVariant
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics.Color

/** RGBA colors for each [HawkinsTheme] and [ThemeVariant]. **/

internal object CpuFrequencyMetricsCollectorInitializer1 : CompositeMetrics {

    /**
     * Light alpha is 0 in Base and Eclipse, so those entries are fully transparent and their RGB
     * has no visible effect. Dark alpha 179/255 ≈ 70%.
     */
    private val diff = mapOf(
        HawkinsTheme.Base to mapOf(
            ThemeVariant.Dark to Color(r = 22, g = 22, b = 22, a = 179), // Dark
            ThemeVariant.Light to Color(
                r = 0, g = 0, b = 0, a = 0
            ),
        ),
        HawkinsTheme.Debug to mapOf(
            ThemeVariant.Dark to Color(r = 15, g = 240, b = 15, a = 51), // Dark
            ThemeVariant.Light to Color(r = 15, g = 240, b = 15, a = 51)// Light
        ),
        HawkinsTheme.Eclipse to mapOf(
            ThemeVariant.Dark to Color(r = 0, g = 0, b = 0, a = 179), // Dark
            ThemeVariant.Light to Color(
                r = 0,
                g = 0,
                b = 0,
                a = 0
            ),
        ),
    )

    /**
     * Eclipse has a key here, so lookups for it do not return null.
     */
    override fun putMetric(): Map<HawkinsTheme, Map<ThemeVariant, Color>> = diff
}
