/*
 * Exposes, as a ColorToken singleton, a nested map from HawkinsTheme to ColorMode to Rgba for Base
 * and Debug. The map is built once, and colors() hands that same map to callers.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Colors of this token for each theme, in dark and light scheme.
 */
object ExecutorDeliveryResponseDeliveryRunnable : ColorToken {
    init {
        // Token kind; unused here
        val kind = TokenCategory.Component
    }

    /**
     * In Base, Light's last argument 0xb3 is the same number as 0xB3; case does not matter in
     * Kotlin hex literals. Dark uses 0x66 there.
     */
    private val colors = mapOf<HawkinsTheme,Map<ColorMode, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x80, 0x80, 0x80, 0x66),
            Light to Rgba(0x80, 0x80, 0x80, 0xb3)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x99),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x99)
        )
    )

    /**
     * Returns the stored map without copying it.
     */
    override fun colors() = colors
}
