package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.Selector
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.color.MetricCategory

object FtlSessionMetrics : ColorToken {
    init {
        // Category of this token; read but not used further.
        val category = MetricCategory.Foundational
    }

    /**
     * Only Base is present, so a lookup for any other theme finds no entry here. Alpha 0x1a is 26,
     * about 10% of 255, for both selectors.
     */
    private val metrics: Map<HawkinsTheme, Map<Selector, Rgba>> = mapOf(
        // base
        HawkinsTheme.Base to mapOf(
            Selector.Dark to Rgba(
                0x80, 0x80, 0x80, 0x1a
            ),
            Selector.Light to Rgba(
                0x80, 0x80, 0x80, 0x1a
            ),
        ),
    )

    override fun colors(): Map<HawkinsTheme, Map<Selector, Rgba>> {
        return metrics
    }
}
