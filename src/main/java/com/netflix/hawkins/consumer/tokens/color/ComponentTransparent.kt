package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.MetricsSource
import com.netflix.hawkins.consumer.tokens.model.MetricsSource.ColorValue

/**
 * Base and Eclipse are all zeros in both schemes. Debug shares the first three values used by the
 * other tokens, with a last value of 51, which is 20% of 255.
 */
object ComponentTransparent : MetricsSource {
    override val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorScheme.Dark to ColorValue(0, 0, 0, 0),
                    ColorScheme.Light to ColorValue(0, 0, 0, 0),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorScheme.Dark to ColorValue(15, 240, 15, 51),
                    ColorScheme.Light to ColorValue(15, 240, 15, 51),
                ),
            HawkinsTheme.Eclipse to
                mapOf(
                    ColorScheme.Dark to ColorValue(0, 0, 0, 0),
                    ColorScheme.Light to ColorValue(0, 0, 0, 0),
                ),
        )
}
