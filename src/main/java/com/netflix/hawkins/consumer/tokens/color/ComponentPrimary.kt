package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.MetricsSource
import com.netflix.hawkins.consumer.tokens.model.MetricsSource.ColorValue

/**
 * Dark and Light are inverses here, while Debug uses one value for both schemes; its last value,
 * 153, is 60% of 255.
 */
object ComponentPrimary : MetricsSource {
    override val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorScheme.Dark to ColorValue(255, 255, 255, 255),
                    ColorScheme.Light to ColorValue(0, 0, 0, 255),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorScheme.Dark to ColorValue(15, 240, 15, 153),
                    ColorScheme.Light to ColorValue(15, 240, 15, 153),
                ),
        )
}
