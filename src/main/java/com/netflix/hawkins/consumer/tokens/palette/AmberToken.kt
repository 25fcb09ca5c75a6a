package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.MetricColor

/**
 * Each mode has its own Base color: Dark is 216,157,49 and Light is 159,108,15, both with fourth
 * value 255.
 */
public object AmberToken : ColorToken {

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, MetricColor>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, MetricColor>>

    init {
        val category = ColorCategory.Component
        // The Debug entries use fourth value 153, as RedToken does, rather than the 51 used by
        // ForegroundToken and the overlay tokens.
        metrics = mapOf(
            HawkinsTheme.Base to mapOf(
               Dark to MetricColor(
                  216,
                  157,
                  49,
                  255,
              ),
               Light to MetricColor(
                  159,
                  108,
                  15,
                  255,
              ),
            ),
            HawkinsTheme.Debug to mapOf(
               Dark to MetricColor(
                  15,
                  240,
                  15,
                  153,
              ),
               Light to MetricColor(
                  15,
                  240,
                  15,
                  153,
              ),
            ),
        )
    }
}
