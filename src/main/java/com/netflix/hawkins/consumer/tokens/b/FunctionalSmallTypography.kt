/*
 * Supplies a module-internal functional-tier typography token with font family "netflix sans" and
 * one Base value in its theme map.
 */
package com.netflix.hawkins.consumer.tokens.b

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens.TypographyValue

internal object FunctionalSmallTypography : TypographyTokens {
    private val tier = TokenCategory.Functional
    override val fontFamily = "netflix sans"
    /**
     * Shares the first argument, 400, with ComponentMediumTypography, but its other two, 13 and
     * 20, are smaller; non-Base themes have no entry.
     */
    override val valuesByTheme: Map<HawkinsTheme, TypographyValue> = mapOf(
        HawkinsTheme.Base to TypographyValue(400, 13, 20),
    )
}
