/*
 * Component-tier number token with two themed values: Base gets 4 and Eclipse gets 12.
 */
package com.netflix.hawkins.consumer.tokens.numbers

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory

object ComponentFourEclipseTwelve : NumberToken {
    private val tier = TokenCategory.Component
    private val metrics = mapOf(
        HawkinsTheme.Base to 4,
        HawkinsTheme.Eclipse to 12,
    )

    /**
     * Returns the same two-entry map each call; any theme besides Base and Eclipse finds no entry.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Int> {
        return metrics
    }
}
