package com.netflix.hawkins.consumer.tokens.b

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.TypographyToken

/**
 * Only the Base theme has a style here; the returned map holds no entry for other themes.
 */
internal object FunctionalSmallTypography : TypographyToken {
    private val tier = TokenTier.Functional
    override val fontFamily = "netflix sans"
    private val metrics = mapOf(
        HawkinsTheme.Base to TypographyToken.Style(400, 13, 20),
    )

    override fun valuesByTheme(): Map<HawkinsTheme, TypographyToken.Style> {
        return metrics
    }
}
