/*
 * Supplies a component number token whose map holds one entry, 6 for Base. A lookup for any other
 * theme finds no key.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.model.NumberToken

object SparseMetrics: NumberToken {
    override fun valuesByTheme(): Map<HawkinsTheme, Int> = metrics


    private val kind: TokenCategory = TokenCategory.Component

    private val metrics: Map<HawkinsTheme, Int> = mapOf(
        HawkinsTheme.Base to 6,
    )
}
