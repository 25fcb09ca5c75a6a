package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.MetricsSource
import com.netflix.hawkins.consumer.tokens.model.MetricsSource.ColorValue

/**
 * Base uses 102 (40% of 255) in both schemes, matching ComponentGrey's Dark entry. Debug's 153
 * matches ComponentGrey rather than ComponentGreyLight.
 */
object ComponentGreyMid : MetricsSource {
    override val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorScheme.Dark to ColorValue(128, 128, 128, 102),
                    ColorScheme.Light to ColorValue(128, 128, 128, 102),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorScheme.Dark to ColorValue(15, 240, 15, 153),
                    ColorScheme.Light to ColorValue(15, 240, 15, 153),
                ),
        )
}
