package com.netflix.games.logging

/**
 * Level-by-level logging with lazily built messages ([com.netflix.games.MetricLogger] writes them
 * to the SDK log).
 */
interface Logger {
    fun verbose(tag: String, message: () -> String)

    fun debug(tag: String, message: () -> String)

    fun info(tag: String, message: () -> String)

    fun error(tag: String, message: () -> String)
}
