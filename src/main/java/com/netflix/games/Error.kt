package com.netflix.games

/**
 * An SDK error: a numeric code and an optional message.
 */
public data class Error @JvmOverloads constructor(
    public val code: Int,
    public val message: String? = null,
)
