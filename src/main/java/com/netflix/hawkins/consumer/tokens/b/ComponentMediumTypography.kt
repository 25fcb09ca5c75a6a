package com.netflix.hawkins.consumer.tokens.b

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.TypographyToken

/**
 * Shares the font family of the functional tokens; only Base is mapped, so other themes find
 * nothing.
 */
internal object ComponentMediumTypography : TypographyToken {
    private val tier = TokenTier.Component
    override val fontFamily = "netflix sans"
    private val metrics = mapOf(
        HawkinsTheme.Base to TypographyToken.Style(400, 16, 24),
    )

    override fun valuesByTheme(): Map<HawkinsTheme, TypographyToken.Style> {
        return metrics
    }
}
