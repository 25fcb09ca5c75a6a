/*
 * Defines a ColorToken singleton whose table covers three themes (Base, Debug and Eclipse), each
 * with a Dark and a Light Rgba. The table is built once, when the object is first used, and
 * colors() returns it directly.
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
object ExecutorDelivery : ColorToken {
    init {
        // Token kind; unused here
        val kind = TokenCategory.Component
    }

    /**
     * Eclipse's Light entry is all zeros, while its Dark entry is not. If a theme key were listed
     * twice in mapOf, only the later pair would be kept, so each theme must appear once.
     */
    private val colors = mapOf<HawkinsTheme, Map<ColorMode, Rgba>>(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0x80, 0x80, 0x80, 0x66),
            Light to Rgba(0x80, 0x80, 0x80, 0x33)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(0x0F, 0xF0, 0x0F, 0x99),
            Light to Rgba(0x0F, 0xF0, 0x0F, 0x99)
        ),
        HawkinsTheme.Eclipse to mapOf(
            Dark to Rgba(0xFF, 0xFF, 0xFF, 0x0A),
            Light to Rgba(0x00, 0x00, 0x00, 0x00)
        )
    )

    /**
     * Hands back the prebuilt map itself rather than building a new one on each call.
     */
    override fun colors() = colors
}
