package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.CompositeColors
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Color

public object IconStrong : ColorToken {

    /**
     * Same values as TextStrong, but kept as a separate copy, so editing one does not change the
     * other. Themes not listed return null.
     */
    private val metrics: Map<HawkinsTheme, Map<CompositeColors, Color>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeColors.Dark to Color(0xff, 0xff, 0xff, 0xff),
            CompositeColors.Light to Color(0x00, 0x00, 0x00, 0xff)
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeColors.Dark to Color(0x0f, 0xf0, 0x0f, 0x99),
            CompositeColors.Light to Color(0x0f, 0xf0, 0x0f, 0x99)
        )
    )

    /**
     * Returns the same map instance on every call.
     */
    override fun colors(): Map<HawkinsTheme, Map<CompositeColors, Color>> = metrics
}
