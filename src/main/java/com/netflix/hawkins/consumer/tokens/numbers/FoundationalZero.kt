/*
 * Foundational-tier number token, unlike the component-tier ones, whose theme map gives Base the
 * value 0.
 */
package com.netflix.hawkins.consumer.tokens.numbers

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory

object FoundationalZero : NumberToken {
    private val tier = TokenCategory.Foundational
    private val metrics = mapOf(
        HawkinsTheme.Base to 0
    )

    /**
     * Returns the same one-entry map each call; any non-Base theme finds no entry.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Int> {
        return metrics
    }
}
