/*
 * Component-tier number token whose theme map gives Base the value 11 and holds no other theme.
 */
package com.netflix.hawkins.consumer.tokens.numbers

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory

/**
 * Silences the MagicNumber lint check for the literal 11 below.
 */
@Suppress("MagicNumber")
object ComponentEleven : NumberToken {
    private val tier = TokenCategory.Component
    private val metrics = mapOf(
        HawkinsTheme.Base to 11,
    )

    /**
     * Returns the same private map on every call.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Int> {
        return metrics
    }
}
