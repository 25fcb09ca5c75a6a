/*
 * Component-tier number token holding the same pair as ComponentFourEclipseTwelve, Base 4 and
 * Eclipse 12, as a separate object.
 */
package com.netflix.hawkins.consumer.tokens.numbers

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory

object ComponentFourEclipseTwelveSecond : NumberToken {
    private val tier = TokenCategory.Component
    private val metrics = mapOf(
        HawkinsTheme.Base to 4,
        HawkinsTheme.Eclipse to 12,
    )

    /**
     * Returns the same map each call; themes other than Base and Eclipse have no entry.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Int> {
        return metrics
    }
}
