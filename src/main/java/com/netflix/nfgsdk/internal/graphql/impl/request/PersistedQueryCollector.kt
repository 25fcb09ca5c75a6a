package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.DefaultApolloException
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector for persisted queries.
 *
 * @param D The type of operation data.
 * @param metrics The PersistedQueryInterceptor associated with this collector.
 * @param originalRequest The request sent down the interceptor chain.
 * @param downstream The downstream FlowCollector to emit responses to.
 */
internal class PersistedQueryCollector<D : Operation.Data>(
    private val metrics: PersistedQueryInterceptor,
    private val originalRequest: ApolloRequest<D>,
    private val downstream: FlowCollector<ApolloResponse<D>>
) : FlowCollector<ApolloResponse<D>> {

    override suspend fun emit(response: ApolloResponse<D>) {
        // Not-found is checked first, so a response carrying both errors reports not-found.
        if (PersistedQueryInterceptor.isPersistedQueryNotFound(metrics, response.errors)) {
            // Throwing here ends the flow with this exception; the response is not passed
            // downstream.
            throw DefaultApolloException(
                "Persisted query with operation ${originalRequest.operation} " +
                    "not found, requestUuid ${originalRequest.requestUuid}. This should never happen."
            )
        }
        if (PersistedQueryInterceptor.isPersistedQueryNotSupported(metrics, response.errors)) {
            throw DefaultApolloException(
                "Persisted query with operation ${originalRequest.operation} " +
                    "not supported, requestUuid ${originalRequest.requestUuid}. This should never happen."
            )
        }
        // Every response that gets through is tagged with a response flag set to true.
        downstream.emit(PersistedQueryInterceptor.withPersistedQueryContext(metrics, response, true))
    }
}
