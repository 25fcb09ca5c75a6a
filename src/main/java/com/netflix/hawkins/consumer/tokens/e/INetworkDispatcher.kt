/*
 * Provides a ColorToken singleton that maps the Base and Debug themes to a Dark and a Light Rgba
 * each, and returns that table through colors().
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
object INetworkDispatcher : ColorToken {
    /**
     * The category here is Functional. kind is local to this block, so nothing outside can read
     * it. The block still runs once, before colors is set, because initializers run in declaration
     * order.
     */
    init {
        // Token kind; unused here
        val kind = TokenCategory.Functional
    }

    /**
     * Base Light ends in 0xff while Base Dark ends in 0xb3. Debug repeats one value for both
     * schemes.
     */
    private val colors = mapOf<HawkinsTheme, Map<ColorMode, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x80, 0x80, 0x80, 0xb3),
            Light to Rgba(0x80, 0x80, 0x80, 0xff)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x99),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x99)
        )
    )

    override fun colors() = colors
}
