package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeVariant
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics.Color

/** RGBA colors for each [HawkinsTheme] and [ThemeVariant]. **/

internal object CpuFrequencyMetricsCollector : CompositeMetrics {

    /**
     * Alpha 102/255 ≈ 40%: white on Dark and black on Light at equal strength. Debug is 153/255 ≈
     * 60% and the same in both variants.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ThemeVariant.Dark to Color(r = 255, g = 255, b = 255, a = 102),
                    ThemeVariant.Light to Color(r = 0, g = 0, b = 0, a = 102)
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ThemeVariant.Dark to Color(r = 15, g = 240, b = 15, a = 153),
                    ThemeVariant.Light to Color(r = 15, g = 240, b = 15, a = 153)
                )
        )

    /**
     * There is no Eclipse key, so get(HawkinsTheme.Eclipse) on this map returns null.
     */
    override fun putMetric(): Map<HawkinsTheme, Map<ThemeVariant, Color>> = metrics
}
