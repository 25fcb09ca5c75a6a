package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpMethod
import com.netflix.mediaclient.network.http.volley.request.RequestPriority
import com.netflix.nfgsdk.internal.graphql.api.GraphQLService
import com.netflix.nfgsdk.internal.graphql.impl.client.ApolloClientProvider
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.tracking.RequestTracker

/**
 * The listener defaults to the QoeManager tracker. It is null when no instance exists, and then
 * every tracking call is skipped.
 */
class ApolloMetricsClient private constructor(
    private val provider: ApolloClientProvider,
    private val listener: RequestTracker? =
        QoeManager.Companion.getInstance()?.getRequestTracker()
) : GraphQLService {
    /**
     * Queries are always sent at NORMAL priority. Only mutations take a caller-supplied priority.
     */
    override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String, requestUuid: String): ApolloResponse<Q> {
        val call = provider.getApolloClient().query(query)
        return execute(call, addHeaders(call, RequestPriority.NORMAL, profileGuid, requestUuid))
    }

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: RequestPriority?,
        profileGuid: String?,
        sendUserTokens: Boolean,
        requestUuid: String?
    ): ApolloResponse<M> {
        val call = provider.getApolloClient().mutation(mutation)
        // Added only when requested. An absent header and a false flag behave the same.
        if (sendUserTokens) {
            call.addHttpHeader(SEND_USER_TOKENS, "true")
        }
        return execute(call, addHeaders(call, priority, profileGuid, requestUuid))
    }
    private suspend fun <O : Operation.Data> execute(
        call: ApolloCall<O>,
        requestUserActionId: String?
    ): ApolloResponse<O> {
        val operationName: String = call.operation.name()
        // Order: start, execute, response, end. If executeV3 throws, neither onResponse nor
        // onRequestEnd runs.
        listener?.onRequestStart(requestUserActionId, operationName)
        val response: ApolloResponse<O> = call.executeV3()
        listener?.onResponse(call, response, requestUserActionId)
        listener?.onRequestEnd(requestUserActionId, operationName)
        return response
    }
    private fun <O : Operation.Data> addHeaders(
        call: ApolloCall<O>,
        priority: RequestPriority?,
        profileGuid: String?,
        requestUuid: String?
    ) : String?{
        // Null when there is no listener. The same id goes into two headers and is returned for
        // the tracking callbacks.
        val requestUserActionId: String? = listener?.createUserActionId(call)
        // A null priority is sent as the text "null". Every call is forced to POST, queries
        // included.
        call.addHttpHeader(VOLLEY_PRIORITY, priority.toString())
            .httpMethod(HttpMethod.Post)
        requestUserActionId?.let {
            call.addHttpHeader(UAS_ID, requestUserActionId)
                .addHttpHeader(TOP_LEVEL_UUID, requestUserActionId)
        }
        // Null or empty values add no header rather than an empty one.
        if (!profileGuid.isNullOrEmpty()) call.addHttpHeader(PROFILE_GUID, profileGuid)
        if (!requestUuid.isNullOrEmpty()) call.addHttpHeader(REQUEST_UUID, requestUuid)
        return requestUserActionId
    }


    private companion object {
        private const val VOLLEY_PRIORITY = "X-Netflix-Internal-Volley-Priority"
        private const val UAS_ID = "X-Netflix.tracing.cl.userActionId"
        private const val TOP_LEVEL_UUID = "X-Netflix.request.toplevel.uuid"
        private const val PROFILE_GUID = "X-Netflix-Internal-Profile-Guid"
        private const val REQUEST_UUID = "X-Netflix.request.uuid"
        private const val SEND_USER_TOKENS = "X-Netflix-Internal-Request-User-Tokens"
    }
}
