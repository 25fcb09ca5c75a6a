/*
 * Module-internal component-tier number token giving both Base and Eclipse the value 16.
 */
package com.netflix.hawkins.consumer.tokens.numbers

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.NumberToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory

internal object ComponentSixteenEclipseSixteen : NumberToken {
    private val tier = TokenCategory.Component
    private val metrics = mapOf(
        HawkinsTheme.Base to 16,
        HawkinsTheme.Eclipse to 16,
    )

    /**
     * Because both entries hold 16, a lookup by Base or Eclipse yields 16, while any other theme
     * finds no entry.
     */
    override fun valuesByTheme(): Map<HawkinsTheme, Int> {
        return metrics
    }
}
