package com.netflix.games.config

/**
 * Where a fetched configuration is read from; empty while it holds no configuration.
 */
fun interface ConfigSource {
    fun isEmpty(): Boolean
}
