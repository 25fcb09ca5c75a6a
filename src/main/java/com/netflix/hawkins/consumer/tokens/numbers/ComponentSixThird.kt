/*
 * Module-internal component-tier number token, a third object mapping Base to 6 alongside
 * ComponentSix and ComponentSixSecond.
 */
package com.netflix.hawkins.consumer.tokens.numbers

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory

/**
 * Silences the MagicNumber lint check for the literal 6 below.
 */
@Suppress("MagicNumber")
internal object ComponentSixThird : NumberToken {
    private val tier = TokenCategory.Component
    private val metrics = mapOf(
        HawkinsTheme.Base to 6,
    )

    /**
     * Returns the same private map on every call.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Int> {
        return metrics
    }
}
