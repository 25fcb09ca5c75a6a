/*
 * Module-internal component-tier number token mapping Base to 6, the same value ComponentSix
 * holds, as a separate object.
 */
package com.netflix.hawkins.consumer.tokens.numbers

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory

internal object ComponentSixSecond : NumberToken {
    private val tier = TokenCategory.Component
    private val metrics = mapOf(
        HawkinsTheme.Base to 6,
    )

    /**
     * Returns the one shared map each time; any non-Base theme finds nothing.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Int> {
        return metrics
    }
}
