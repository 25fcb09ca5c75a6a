package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.CompositeColors
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color

public object SurfaceRaised : ColorToken {

    /**
     * Base and Eclipse share the Light color. Dark differs between them: 0x16 channels with 0xb3
     * versus zero channels with 0x66.
     */
    private val metrics: Map<HawkinsTheme, Map<CompositeColors, Color>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeColors.Dark to Color(0x16, 0x16, 0x16, 0xb3),
            CompositeColors.Light to Color(0xff, 0xff, 0xff, 0xff)
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeColors.Dark to Color(0x0f, 0xf0, 0x0f, 0x33),
            CompositeColors.Light to Color(0x0f, 0xf0, 0x0f, 0x33)
        ),
        HawkinsTheme.Eclipse to mapOf(
            CompositeColors.Dark to Color(0x00, 0x00, 0x00, 0x66),
            CompositeColors.Light to Color(0xff, 0xff, 0xff, 0xff)
        )
    )

    /**
     * Returns the same map instance on every call.
     */
    override fun colors(): Map<HawkinsTheme, Map<CompositeColors, Color>> = metrics
}
