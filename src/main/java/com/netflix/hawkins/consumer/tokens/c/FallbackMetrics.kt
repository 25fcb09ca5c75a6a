package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenMetrics

object FallbackMetrics: TokenMetrics.Provider {

    private val kind: TokenMetrics.Kind = TokenMetrics.Kind.Component

    /**
     * Only Base and Eclipse have values; any other theme has no entry.
     */
    override val metrics: Map<HawkinsTheme, Int> = mapOf(
        HawkinsTheme.Base to 2,
        HawkinsTheme.Eclipse to 4,
    )
}
