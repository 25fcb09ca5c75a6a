/*
 * Start times live in a concurrent map keyed by the request's cache key. onRequestStart records a
 * start time and onRequestEnd removes it and logs the elapsed milliseconds, while clearKey drops a
 * pending entry. The interceptor passes requests through, and config and token are only stored.
 */
package com.netflix.nfgsdk.internal.qoe.impl.collector

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.qoe.api.collector.DataCollector
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The network performance collector: gives each GraphQL request a user action id and logs how
 * long each request took, from its start to its end, and the responses that carry errors.
 */
class DefaultDataCollector : DataCollector {
    /**
     * An entry is removed only by onRequestEnd or clearKey, so a start with neither stays in the
     * map.
     */
    private val startNanos = ConcurrentHashMap<String, Long>()
    /**
     * applyConfig replaces this object wholesale, and nothing else in the class reads it.
     */
    private var config = JSONObject()
    private var token: String? = null

    /**
     * Returns a new random UUID on each call, and the request argument is not used.
     */
    override fun <D : Operation.Data> createUserActionId(request: ApolloCall<D>): String = UUID.randomUUID().toString()

    override fun onRequestStart(cacheKey: String?, cacheHeaderKey: String?) {
        // A null key records nothing, so the matching end logs nothing either.
        cacheKey?.let { startNanos[it] = TimeProvider.clock.nanoTime() }
    }

    override fun <D : Operation.Data> onResponse(request: ApolloCall<D>, response: ApolloResponse<D>, clientContextName: String?) {
        if (response.hasErrors()) Log.w(TAG, "${request.operation.name()} ($clientContextName) answered with errors")
    }

    override fun onRequestEnd(cacheKey: String?, diagnosticsPath: String?) {
        // Returns early when the key is null or has no start left. Because the entry is removed
        // here, a duplicate end for the same key logs only once.
        val start = cacheKey?.let { startNanos.remove(it) } ?: return
        // Integer division truncates the result: a start at 1_000_000_000 ns and an end at
        // 1_250_900_000 ns log 250 ms.
        Log.d(TAG, "$diagnosticsPath took ${(TimeProvider.clock.nanoTime() - start) / 1_000_000} ms")
    }

    /**
     * Removes by diagnosticsPath from the map that onRequestStart keys by cacheKey, so an entry is
     * dropped only when the two strings match.
     */
    override fun clearKey(diagnosticsPath: String?) {
        diagnosticsPath?.let { startNanos.remove(it) }
    }

    override fun httpInterceptor(): HttpInterceptor = object : HttpInterceptor {
        // Returns the chain's response for the unchanged request.
        override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse =
            chain.proceed(request)
    }

    override fun applyConfig(cacheConfig: String?) {
        // A null config becomes an empty object, and malformed JSON makes the JSONObject
        // constructor throw JSONException.
        config = JSONObject(cacheConfig ?: "{}")
    }

    override fun setToken(token: String?) {
        this.token = token
    }

    private companion object {
        const val TAG = "nf_qoe_network"
    }
}
