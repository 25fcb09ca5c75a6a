package com.netflix.games

/** A request's result together with the trace id of the response that carried it. */
class TracedResult<T>(private val netflixResult: NetflixResult<T>, private val traceId: String?) {
    fun result(): NetflixResult<T> = netflixResult

    /** The trace id of the response. */
    fun operationId(): String? = traceId

    override fun toString(): String = "TracedResult($netflixResult, $traceId)"
}
