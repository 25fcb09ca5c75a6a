/*
 * Component-tier number token whose theme map gives Base the value 4 and holds no other theme.
 */
package com.netflix.hawkins.consumer.tokens.numbers

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory

object ComponentFour : NumberToken {
    private val tier = TokenCategory.Component
    private val metrics = mapOf(
        HawkinsTheme.Base to 4,
    )

    /**
     * Hands back the same private map on every call rather than building a new one.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Int> {
        return metrics
    }
}
