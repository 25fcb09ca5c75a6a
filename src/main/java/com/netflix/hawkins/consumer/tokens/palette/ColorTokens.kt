package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * An extension on the companion, so callers write ColorToken.defaultColor(). It always returns
 * DefaultColor.
 */
public fun ColorToken.Companion.defaultColor(): ColorToken {
    return DefaultColor
}
