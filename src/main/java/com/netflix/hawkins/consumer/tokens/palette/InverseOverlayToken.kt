package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.MetricColor

/**
 * Relative to ForegroundToken, the Base entries swap between modes: Dark gets 0,0,0 and Light gets
 * 255,255,255. Both use fourth value 77.
 */
public object InverseOverlayToken : ColorToken {

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, MetricColor>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, MetricColor>>

    init {
        val category = ColorCategory.Component
        // The Debug pair is identical for Dark and Light, so mode has no effect under that theme.
        metrics = mapOf(
            HawkinsTheme.Base to mapOf(
               Dark to MetricColor(
                  0,
                  0,
                  0,
                  77,
              ),
               Light to MetricColor(
                  255,
                  255,
                  255,
                  77,
              ),
            ),
            HawkinsTheme.Debug to mapOf(
               Dark to MetricColor(
                  15,
                  240,
                  15,
                  51,
              ),
               Light to MetricColor(
                  15,
                  240,
                  15,
                  51,
              ),
            ),
        )
    }
}
