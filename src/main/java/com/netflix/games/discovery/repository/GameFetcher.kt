package com.netflix.games.discovery.repository

import com.netflix.games.discovery.api.DiscoveryHomeRequest
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.impl.QueryParameters

/**
 * Fetches a page of the discovery home ([DiscoveryHomeRequest]): the page at [gameId] (its path),
 * from the row cursor [locale] (empty for the first page), sent under the operation name
 * [storefront] (none when empty).
 */
internal class GameFetcher(
    private val gameId: String,
    private val locale: String,
    private val storefront: String,
    private val client: GraphQLClient,
    private val store: QueryParameters,
) {
    suspend fun fetch(): PinotGamesSdkMenuPageNewQuery.Data =
        DiscoveryHomeRequest(gameId, locale.ifEmpty { null }, storefront.ifEmpty { null }, client, store).fetch()
}
