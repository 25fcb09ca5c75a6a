package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.MetricColor

/**
 * Holds the red palette values. Dark and Light differ under Base but match under Debug, so mode
 * never changes the Debug result.
 */
public object RedToken : ColorToken {

    override fun colors(): Map<HawkinsTheme, Map<ColorMode, MetricColor>> = metrics

    private val metrics: Map<HawkinsTheme, Map<ColorMode, MetricColor>>

    init {
        val category = ColorCategory.Component
        // Only Base and Debug are keyed, so a lookup for any other theme gets null from this map.
        metrics = mapOf(
            HawkinsTheme.Base to mapOf(
               Dark to MetricColor(
                  235,
                  57,
                  66,
                  255,
              ),
               Light to MetricColor(
                  193,
                  17,
                  25,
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
