/*
 * Supplies a component number token with per-theme values: 2 for Base and 4 for Eclipse.
 * valuesByTheme returns the stored map itself on every call.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.model.NumberToken

object FallbackMetrics: NumberToken {
    override fun valuesByTheme(): Map<HawkinsTheme, Int> = metrics


    private val kind: TokenCategory = TokenCategory.Component

    private val metrics: Map<HawkinsTheme, Int> = mapOf(
        HawkinsTheme.Base to 2,
        HawkinsTheme.Eclipse to 4,
    )
}
