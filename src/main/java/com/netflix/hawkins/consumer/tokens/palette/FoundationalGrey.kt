/*
 * Holds one opaque grey, identical in both modes, as a foundational ColorToken.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object FoundationalGrey : ColorToken {
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme


    init {
        // Token tier; evaluated for initialisation only.
        TokenCategory.Foundational
    }

    /**
     * Only Base is listed, so a lookup for Debug or Eclipse gets null from the outer map, unlike
     * the tokens that define a Debug green.
     */
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(65, 65, 65, 255),
            ColorMode.Light to Rgba(65, 65, 65, 255)
        )
    )
}
