package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeVariant
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics.Color

/** RGBA colors for each [HawkinsTheme] and [ThemeVariant]. **/

internal object DeviceBatteryMetrics : CompositeMetrics {
    /**
     * Base matches CpuFrequencyMetricsCollector (alpha 102 ≈ 40%). Debug here is 51 ≈ 20% instead
     * of 153.
     */
    private val diff = mapOf(
        HawkinsTheme.Base to mapOf(
            ThemeVariant.Dark to Color(r = 255, g = 255, b = 255, a = 102), // Dark
            ThemeVariant.Light to Color(
                r = 0,
                g = 0,
                b = 0,
                a = 102
            ) // Light
        ),
        HawkinsTheme.Debug to mapOf(
            ThemeVariant.Dark to Color(r = 15, g = 240, b = 15, a = 51), // Dark
            ThemeVariant.Light to Color(r = 15, g = 240, b = 15, a = 51)
        )
    )

    /**
     * There is no Eclipse key, so get() returns null for it.
     */
    override fun putMetric(): Map<HawkinsTheme, Map<ThemeVariant, Color>> = diff
}
