package com.netflix.games.sharing

/**
 * What the share modal offers: a [message] and a [url].
 */
public data class ShareModalConfig(
    public val message: String,
    public val url: String,
)
