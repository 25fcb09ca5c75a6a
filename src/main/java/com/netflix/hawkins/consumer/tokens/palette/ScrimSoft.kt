package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.CompositeColors
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color

public object ScrimSoft : ColorToken {

    /**
     * Matches ScrimStrong's channels but with lower last components: Base Dark has 0x66 instead of
     * 0xb3. Every Light entry outside Debug ends in 0x00.
     */
    private val metrics: Map<HawkinsTheme, Map<CompositeColors, Color>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeColors.Dark to Color(0x16, 0x16, 0x16, 0x66),
            CompositeColors.Light to Color(0x00, 0x00, 0x00, 0x00)
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeColors.Dark to Color(0x0f, 0xf0, 0x0f, 0x33),
            CompositeColors.Light to Color(0x0f, 0xf0, 0x0f, 0x33)
        ),
        HawkinsTheme.Eclipse to mapOf(
            CompositeColors.Dark to Color(0x00, 0x00, 0x00, 0x33),
            CompositeColors.Light to Color(0x00, 0x00, 0x00, 0x00)
        )
    )

    /**
     * Returns the same map instance on every call.
     */
    override fun colors(): Map<HawkinsTheme, Map<CompositeColors, Color>> = metrics
}
