package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.MetricsSource
import com.netflix.hawkins.consumer.tokens.model.MetricsSource.ColorValue

/**
 * In Base only the last value differs by scheme: 102 (40% of 255) for Dark and 179 (about 70%) for
 * Light.
 */
object ComponentGrey : MetricsSource {
    override val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorScheme.Dark to ColorValue(128, 128, 128, 102),
                    ColorScheme.Light to ColorValue(128, 128, 128, 179),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorScheme.Dark to ColorValue(15, 240, 15, 153),
                    ColorScheme.Light to ColorValue(15, 240, 15, 153),
                ),
        )
}
