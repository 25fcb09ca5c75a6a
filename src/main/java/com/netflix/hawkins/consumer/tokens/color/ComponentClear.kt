package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.MetricsSource
import com.netflix.hawkins.consumer.tokens.model.MetricsSource.ColorValue

/**
 * Values match ComponentTransparent for Base and Debug, but there is no Eclipse entry, so an
 * Eclipse lookup finds nothing here.
 */
object ComponentClear : MetricsSource {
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
        )
}
