/*
 * Resolves a color token key to a token; every key yields DefaultColors.
 */
package com.netflix.hawkins.consumer.tokens.e

import com.netflix.hawkins.consumer.tokens.color.ColorToken

fun noopMetrics(set: ColorToken.Key): ColorToken {
    return DefaultColors
}
