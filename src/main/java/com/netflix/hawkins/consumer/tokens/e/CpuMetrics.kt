package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeVariant
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics.Color

/** RGBA colors for each [HawkinsTheme] and [ThemeVariant]. **/

internal object CpuMetrics : CompositeMetrics {

    /**
     * Alpha 179/255 ≈ 70%: white on Dark, black on Light. Debug stays at 51 ≈ 20% with one color
     * for both variants.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ThemeVariant.Dark to Color(r = 255, g = 255, b = 255, a = 179),
                    ThemeVariant.Light to Color(r = 0, g = 0, b = 0, a = 179)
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
