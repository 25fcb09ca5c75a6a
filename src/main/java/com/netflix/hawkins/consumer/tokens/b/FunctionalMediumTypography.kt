package com.netflix.hawkins.consumer.tokens.b

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.TypographyToken

/**
 * Differs from the component medium token only in the first Style argument, 500 against 400.
 */
internal object FunctionalMediumTypography : TypographyToken {
    private val tier = TokenTier.Functional
    override val fontFamily = "netflix sans"
    private val metrics = mapOf(
        HawkinsTheme.Base to TypographyToken.Style(500, 16, 24),
    )

    override fun valuesByTheme(): Map<HawkinsTheme, TypographyToken.Style> {
        return metrics
    }
}
