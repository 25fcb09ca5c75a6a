package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenMetrics

/**
 * Base and Eclipse each have a value here; any other theme has no entry.
 */
object SpacingMetrics: TokenMetrics.Provider {

    private val kind: TokenMetrics.Kind = TokenMetrics.Kind.Component

    override val metrics: Map<HawkinsTheme, Int> = mapOf(
        HawkinsTheme.Base to 16,
        HawkinsTheme.Eclipse to 8,
    )
}
