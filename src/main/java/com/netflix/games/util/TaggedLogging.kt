/*
 * Lets an implementer log under its tag to the sink it supplies; the two result helpers log only
 * failures, at error level via toJson, and return the same result for chaining.
 */
package com.netflix.games.util

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome

interface TaggedLogging {
    val tag: String

    fun sink(): LogSink

    fun logDebug(key: String) = sink().debug(tag, key)
    fun logInfo(key: String) = sink().info(tag, key)
    fun logWarn(key: String) = sink().warn(tag, key)
    /**
     * LogSink has no string overload for error, so the key is wrapped in a lambda here.
     */
    fun logError(key: String) = sink().error(tag) { key }

    fun <A : Any, T : Any> logFailure(
        result: Outcome<A, T>,
        toJson: (T) -> String = { it.toString() },
    ): Outcome<A, T> {
        when (result) {
            is Outcome.Failure -> sink().error(tag) { toJson(result.error) }
            is Outcome.Success -> {}
        }
        return result
    }

    fun <T> logError(
        result: NetflixResult<T>,
        toJson: (Error) -> String = { it.toString() },
    ): NetflixResult<T> = result.also {
        result.error?.let { error -> sink().error(tag) { toJson(error) } }
    }
}
