/*
 * Supplies a component number token that varies by theme: 16 for Base and 8 for Eclipse. Themes
 * absent from the map yield no entry.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenSet.TokenCategory
import com.netflix.hawkins.consumer.tokens.model.NumberToken

object SpacingMetrics: NumberToken {
    override fun valuesByTheme(): Map<HawkinsTheme, Int> = metrics


    private val kind: TokenCategory = TokenCategory.Component

    private val metrics: Map<HawkinsTheme, Int> = mapOf(
        HawkinsTheme.Base to 16,
        HawkinsTheme.Eclipse to 8,
    )
}
