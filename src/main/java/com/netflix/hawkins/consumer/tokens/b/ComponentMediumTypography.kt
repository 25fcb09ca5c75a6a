/*
 * Supplies a component-tier typography token: font family "netflix sans" and a theme map holding
 * one Base value.
 */
package com.netflix.hawkins.consumer.tokens.b

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens.TypographyValue

internal object ComponentMediumTypography : TypographyTokens {
    private val tier = TokenCategory.Component
    override val fontFamily = "netflix sans"
    /**
     * Any theme other than Base has no entry here, so a plain map lookup for it yields null.
     */
    override val valuesByTheme: Map<HawkinsTheme, TypographyValue> = mapOf(
        HawkinsTheme.Base to TypographyValue(400, 16, 24),
    )
}
