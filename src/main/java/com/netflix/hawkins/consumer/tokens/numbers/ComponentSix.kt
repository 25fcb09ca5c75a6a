/*
 * Module-internal component-tier number token whose theme map gives Base the value 6 and nothing
 * else.
 */
package com.netflix.hawkins.consumer.tokens.numbers

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory

internal object ComponentSix : NumberToken {
    private val tier = TokenCategory.Component
    private val metrics = mapOf(
        HawkinsTheme.Base to 6,
    )

    /**
     * Hands back the same private map on every call rather than building a new one.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Int> {
        return metrics
    }
}
