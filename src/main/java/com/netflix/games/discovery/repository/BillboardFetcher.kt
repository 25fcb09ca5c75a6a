/*
 * Runs the current-game billboard query for this device's platform and returns its data; the
 * caller passes no arguments.
 */
package com.netflix.games.discovery.repository

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery as UnboxedQuery
import com.netflix.nfgsdk.internal.graphql.impl.QueryParameters

internal class BillboardFetcher(
    private val client: GraphQLClient,
    private val store: QueryParameters,
) {

    /**
     * The device platform from the static QueryParameters call is the only query argument, and
     * dataOrThrow turns a missing payload into an exception.
     */
    suspend fun fetch(): UnboxedQuery.Data {
        return UnboxedQuery(
            QueryParameters.devicePlatform(),
        ).let { query ->
            client.execute(query).dataOrThrow()
        }
    }

    companion object : com.netflix.mediaclient.Tag("RequestPinotGameDetailPage")
}
