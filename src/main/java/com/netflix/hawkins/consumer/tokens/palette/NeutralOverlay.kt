/*
 * Holds a translucent mid-grey overlay as a ColorToken, fainter in Light mode than in Dark, with a
 * green at the Dark alpha for Debug.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object NeutralOverlay : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme


    init {
        // Token tier; evaluated for initialisation only.
        TokenCategory.Component
    }

    /**
     * Alpha 51 of 255 is 20% and 26 is about 10.2%, and the Debug entries keep 51 rather than the
     * 153 used by the foreground tokens.
     */
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(128, 128, 128, 51),
            ColorMode.Light to Rgba(128, 128, 128, 26)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(15, 240, 15, 51),
            ColorMode.Light to Rgba(15, 240, 15, 51)
        )
    )
}
