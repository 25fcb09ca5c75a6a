/*
 * Declares the suspend calls through which Apollo queries and mutations are sent and their
 * responses returned. Both query and mutate default their string options to empty, and mutate
 * defaults to RequestType.NORMAL with enabled false. The two four-argument helpers pass
 * profileGuid positionally into mutate's tag slot. They pass the trace id or tag as label, with
 * null turned into an empty string.
 */
package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.service.network.request.model.RequestType

interface GraphQLClient {
    suspend fun <Q : Query.Data> query(
        query: Query<Q>,
        tag: String = "",
        label: String = "",
    ): ApolloResponse<Q>

    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        type: RequestType = RequestType.NORMAL,
        tag: String = "",
        enabled: Boolean = false,
        label: String = "",
    ): ApolloResponse<M>

    /** A mutation for [profileGuid] that carries [traceId] as its request id (the achievements' mark-as-read). */
    suspend fun <M : Mutation.Data> mutate(mutation: Mutation<M>, type: RequestType, profileGuid: String, traceId: String?): ApolloResponse<M> =
        mutate(mutation, type, profileGuid, label = traceId.orEmpty())

    /** [mutate] as the achievements' batch unlock calls it. */
    suspend fun <M : Mutation.Data> execute(mutation: Mutation<M>, type: RequestType, profileGuid: String, tag: String?): ApolloResponse<M> =
        mutate(mutation, type, profileGuid, label = tag.orEmpty())
}
