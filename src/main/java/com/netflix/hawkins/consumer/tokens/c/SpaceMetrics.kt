package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenMetrics

object SpaceMetrics: TokenMetrics.Provider {

    private val kind: TokenMetrics.Kind = TokenMetrics.Kind.Component

    /**
     * Only the Base theme has a value; other themes have no entry here.
     */
    override val metrics: Map<HawkinsTheme, Int> = mapOf(
        HawkinsTheme.Base to 6,
    )
}
