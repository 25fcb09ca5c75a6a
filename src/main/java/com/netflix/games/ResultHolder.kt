/*
 * Pairs a NetflixResult with a trace id, which may be null.
 */
package com.netflix.games

internal data class ResultHolder<out T>(val result: NetflixResult<T>, val traceId: String?)
