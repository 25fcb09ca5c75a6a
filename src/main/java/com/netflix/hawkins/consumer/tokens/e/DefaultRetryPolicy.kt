package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ThemeVariant
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.putMetric.CompositeMetrics.Color

/** RGBA colors for each [HawkinsTheme] and [ThemeVariant]. **/

internal object DefaultRetryPolicy : CompositeMetrics {

    /**
     * Base and Eclipse use grey 128 and differ only in alpha. Dark is 77 ≈ 30% in Base and 102 ≈
     * 40% in Eclipse. Light is 51 ≈ 20% in both.
     */
    private val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ThemeVariant.Dark to Color(r = 128, g = 128, b = 128, a = 77),
                    ThemeVariant.Light to Color(r = 128, g = 128, b = 128, a = 51)
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ThemeVariant.Dark to Color(r = 15, g = 240, b = 15, a = 51),
                    ThemeVariant.Light to Color(r = 15, g = 240, b = 15, a = 51)
                ),
            HawkinsTheme.Eclipse to
                mapOf(
                    ThemeVariant.Dark to Color(r = 128, g = 128, b = 128, a = 102),
                    ThemeVariant.Light to Color(r = 128, g = 128, b = 128, a = 51)
                )
        )

    /**
     * mapOf keeps insertion order and keeps the last value for a repeated key, so each theme must
     * appear only once.
     */
    override fun putMetric(): Map<HawkinsTheme, Map<ThemeVariant, Color>> = metrics
}
