/*
 * Supplies a public functional-tier typography token: font family "netflix sans" and a theme map
 * holding one Base value.
 */
package com.netflix.hawkins.consumer.tokens.b

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens.TypographyValue

object FunctionalMediumTypography : TypographyTokens {
    private val tier = TokenCategory.Functional
    override val fontFamily = "netflix sans"
    /**
     * The second and third arguments match ComponentMediumTypography; only the first differs, 500
     * against 400. Non-Base themes have no entry.
     */
    override val valuesByTheme: Map<HawkinsTheme, TypographyValue> = mapOf(
        HawkinsTheme.Base to TypographyValue(500, 16, 24),
    )
}
