/*
 * Holds one color token's fixed palette as a map from theme to a map from color mode to Rgba. The
 * map is built once in init when the object is first used, and colors() returns it unchanged. Only
 * Base and Debug are keyed, and each gives Dark and Light the same value.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object ComponentBackgroundGray : ColorToken {
    private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    init {
        // Category of this token; not read when building the colors.
        val category = TokenCategory.Component
        // Base uses 128,128,128 with a fourth component of 77, about 30% of 255, while Debug's
        // green uses 51, which is 20%.
        colorsByTheme = mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(128, 128, 128, 77),
                ColorMode.Light to Rgba(128, 128, 128, 77),
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51),
            ),
        )
    }

    /**
     * Returns the same map instance on every call, so get with any theme other than Base or Debug
     * yields null.
     */
    override fun colors(): Map<HawkinsTheme, Map<ColorMode, Rgba>> = colorsByTheme
}
