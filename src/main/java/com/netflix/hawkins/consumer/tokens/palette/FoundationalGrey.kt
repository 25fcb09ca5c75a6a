package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.TokenTier

object FoundationalGrey : ColorToken {

    init {
        // Token tier; evaluated for initialisation only.
        TokenTier.Foundational
    }

    /**
     * Only Base is listed, so lookups for Debug or Eclipse get null from this map. Dark and Light
     * hold identical values.
     */
    override val colorsByTheme: Map<HawkinsTheme, Map<ColorScheme, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorScheme.Dark to ColorToken.Rgba(65, 65, 65, 255),
            ColorScheme.Light to ColorToken.Rgba(65, 65, 65, 255)
        )
    )
}
