package com.netflix.hawkins.consumer.tokens.model

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * A number (dimension) design token: an integer per theme, read as dp. A theme may lack an entry.
 */
interface NumberToken {
    fun valuesByTheme(): Map<HawkinsTheme, Int>

    companion object
}
