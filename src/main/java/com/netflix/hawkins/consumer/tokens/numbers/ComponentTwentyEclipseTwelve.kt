/*
 * Module-internal component-tier number token whose value shrinks under Eclipse: Base gets 20,
 * Eclipse gets 12.
 */
package com.netflix.hawkins.consumer.tokens.numbers

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory

internal object ComponentTwentyEclipseTwelve : NumberToken {
    private val tier = TokenCategory.Component
    private val metrics = mapOf(
        HawkinsTheme.Base to 20,
        HawkinsTheme.Eclipse to 12,
    )

    /**
     * Returns the same two-entry map each call; themes other than Base and Eclipse have no entry.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Int> {
        return metrics
    }
}
