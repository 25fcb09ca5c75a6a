package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenMetrics

object PastMetrics: TokenMetrics.Provider {

    private val kind: TokenMetrics.Kind = TokenMetrics.Kind.Component

    /**
     * Only Base is listed, so lookups for any other theme find no entry.
     */
    override val metrics: Map<HawkinsTheme, Int> = mapOf(
        HawkinsTheme.Base to 2,
    )
}
