package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.network.http.HttpInfo

/**
 * Helper class with boilerplate code to access specific response fields.
 */
object ResponseUtils {

    /**
     * Returns the value of the "X-Netflix-TraceId" response header, or null if it is missing.
     */
    fun <D : Operation.Data> traceId(response: ApolloResponse<D>): String? {
        // Null when the execution context holds no HttpInfo. Names match case-insensitively, as
        // HTTP header names do, and the first match wins.
        val headers: List<HttpHeader>? = response.executionContext[HttpInfo.Key]?.headers
        return headers?.firstOrNull { it.name.equals("X-Netflix-TraceId", ignoreCase = true) }?.value
    }

    /**
     * True if any error of the response has the "PERMISSION_DENIED" error type.
     */
    fun <D : Operation.Data> isPermissionDenied(response: ApolloResponse<D>): Boolean =
        response.errors?.any { it.extensions?.get(key = "errorType") == "PERMISSION_DENIED" } == true

    /**
     * Returns -3 when permission was denied, -1 when the response has errors or no data,
     * and null otherwise.
     */
    fun <D : Operation.Data> errorCode(response: ApolloResponse<D>): Int? = when {
        // Checked first, because a denied response also has errors and would otherwise yield -1.
        isPermissionDenied(response) -> -3
        // A response with data but also errors still gives -1.
        response.hasErrors() || response.data == null -> -1
        else -> null
    }

    /** A PERMISSION_DENIED answer: the request ran without a selected player (errorCode's -3). */
    fun <D : Operation.Data> isPlayerNotSelected(response: ApolloResponse<D>): Boolean = isPermissionDenied(response)

    /** The response's trace id, carried into the request's metrics. */
    fun <D : Operation.Data> metricsPayload(response: ApolloResponse<D>): String? = traceId(response)

    fun <D : Operation.Data> getErrorCode(response: ApolloResponse<D>): Int? = errorCode(response)

    fun <D : Operation.Data> getTraceId(response: ApolloResponse<D>): String? = traceId(response)
}
