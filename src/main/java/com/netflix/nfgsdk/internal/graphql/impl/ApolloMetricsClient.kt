/*
 * Sends GraphQL queries and mutations through the Apollo client held by the provider, tagging each
 * call with headers and reporting it to an optional request tracker. Both public methods build the
 * call and then call addHeaders, which must run first because it asks the tracker for the user
 * action id that execute later reports under. execute brackets the network call with start,
 * response and end callbacks, all skipped when the listener is null. The id is shared between the
 * UAS and top-level UUID headers, so one value ties server traces to client tracking.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpMethod
import com.netflix.mediaclient.service.network.request.model.RequestType
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClientHolder
import com.netflix.nfgsdk.internal.qoe.api.tracking.RequestTracker

/**
 * The listener is the QoE controller's request tracker (its dataCollector). It is null when no
 * QoE instance exists, and then every tracking call is skipped.
 */
class ApolloMetricsClient(
    private val provider: NetflixApolloClientHolder,
    private val listener: RequestTracker?
) : GraphQLClient {
    /**
     * Queries always go at NORMAL priority; tag becomes the profile GUID header and label the
     * request UUID header.
     */
    override suspend fun <Q : Query.Data> query(query: Query<Q>, tag: String, label: String): ApolloResponse<Q> {
        val call = provider.apolloClient.query(query)
        return execute(call, addHeaders(call, RequestType.NORMAL, tag, label))
    }

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        type: RequestType,
        tag: String,
        enabled: Boolean,
        label: String
    ): ApolloResponse<M> {
        val call = provider.apolloClient.mutation(mutation)
        // The user-token header is added only for enabled mutations and before addHeaders, so it
        // rides the same call.
        if (enabled) {
            call.addHttpHeader(SEND_USER_TOKENS, "true")
        }
        return execute(call, addHeaders(call, type, tag, label))
    }
    private suspend fun <O : Operation.Data> execute(
        call: ApolloCall<O>,
        requestUserActionId: String?
    ): ApolloResponse<O> {
        val operationName: String = call.operation.name()
        listener?.onRequestStart(requestUserActionId, operationName)
        val response: ApolloResponse<O> = call.executeV3()
        listener?.onResponse(call, response, requestUserActionId)
        listener?.onRequestEnd(requestUserActionId, operationName)
        return response
    }
    private fun <O : Operation.Data> addHeaders(
        call: ApolloCall<O>,
        priority: RequestType?,
        profileGuid: String?,
        requestUuid: String?
    ) : String?{
        // Null when there is no tracker, in which case neither tracing header is set.
        val requestUserActionId: String? = listener?.createUserActionId(call)
        call.addHttpHeader(VOLLEY_PRIORITY, priority.toString())
            .httpMethod(HttpMethod.Post)
        requestUserActionId?.let {
            call.addHttpHeader(UAS_ID, requestUserActionId)
                .addHttpHeader(TOP_LEVEL_UUID, requestUserActionId)
        }
        // Null or empty values add no header, e.g. an empty label leaves the request UUID off.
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
