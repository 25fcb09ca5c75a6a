package com.netflix.games.metrics

import com.netflix.games.NetflixResult
import com.netflix.games.logging.Logger

/**
 * Logging mixin of the public API implementations: debug lines and failed results go to [store]
 * under [logTag].
 */
interface MetricsLogger {
    val store: Logger
    val logTag: String

    fun logDebug(message: String) = store.debug(logTag, message)

    /** Logs an error result at error level; the result is returned unchanged. */
    fun <T> NetflixResult<T>.logResult(): NetflixResult<T> = also { result ->
        result.error?.let { error -> store.error(logTag) { error.toString() } }
    }
}
