package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeVariant
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics.Color

/** RGBA colors for each [HawkinsTheme] and [ThemeVariant]. **/

internal object DeviceBatteryMetricsCollector : CompositeMetrics {
    /**
     * Alpha 255 makes Base fully opaque: solid white on Dark and solid black on Light. Debug stays
     * at 51/255 ≈ 20%.
     */
    private val getMetric = mapOf(
        HawkinsTheme.Base to mapOf(
            ThemeVariant.Dark to Color(r = 255, g = 255, b = 255, a = 255), // Dark
            ThemeVariant.Light to Color(
                r = 0,
                g = 0,
                b = 0,
                a = 255
            ) // Light
        ),
        HawkinsTheme.Debug to mapOf(
            ThemeVariant.Dark to Color(r = 15, g = 240, b = 15, a = 51), // Dark
            ThemeVariant.Light to Color(r = 15, g = 240, b = 15, a = 51)// Light
        )
    )

    /**
     * There is no Eclipse key, so get() returns null for it.
     */
    override fun putMetric(): Map<HawkinsTheme, Map<ThemeVariant, Color>> = getMetric
}
