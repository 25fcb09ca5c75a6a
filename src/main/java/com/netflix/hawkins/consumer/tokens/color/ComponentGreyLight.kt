package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.MetricsSource
import com.netflix.hawkins.consumer.tokens.model.MetricsSource.ColorValue

/**
 * Base reverses ComponentGrey's ordering: Dark's 77 (about 30% of 255) is above Light's 51 (20%).
 * Debug also uses the lower 51.
 */
object ComponentGreyLight : MetricsSource {
    override val metrics =
        mapOf(
            HawkinsTheme.Base to
                mapOf(
                    ColorScheme.Dark to ColorValue(128, 128, 128, 77),
                    ColorScheme.Light to ColorValue(128, 128, 128, 51),
                ),
            HawkinsTheme.Debug to
                mapOf(
                    ColorScheme.Dark to ColorValue(15, 240, 15, 51),
                    ColorScheme.Light to ColorValue(15, 240, 15, 51),
                ),
        )
}
