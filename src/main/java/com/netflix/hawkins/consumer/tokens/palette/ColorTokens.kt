package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * An extension on the companion, so callers write ColorToken.defaultColor(). It always returns
 * DefaultColor.
 */
public fun ColorToken.Companion.defaultColor(): ColorToken {
    return DefaultColor
}

// Every group resolves to the same token.
public fun colorToken(group: ColorToken.MetricGroup): ColorToken = DefaultToken
