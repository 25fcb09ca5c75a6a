/*
 * Implements DiscoveryRepository by holding one GraphQL client and one query-parameter store and
 * handing both to a new single-use fetcher on every request. initialize must run before any fetch
 * method: both fields are lateinit, and reading them earlier throws
 * UninitializedPropertyAccessException. Each fetch builds its fetcher, awaits its suspend fetch,
 * and passes the result or any exception straight to the caller.
 */
package com.netflix.games.discovery.repository

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as GameQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery as UnboxedQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge as SectionEdge
import com.netflix.nfgsdk.internal.graphql.impl.QueryParameters

internal class DiscoveryRepositoryImpl : DiscoveryRepository {
    private lateinit var client: GraphQLClient
    private lateinit var store: QueryParameters

    override fun initialize(
        client: GraphQLClient,
        store: QueryParameters,
    ) {
        // Calling initialize again replaces both values, and later fetches use the new pair.
        this.client = client
        this.store = store
    }

    override suspend fun fetchGame(
        gameId: String,
        locale: String,
        storefront: String
    ): GameQuery.Data {
        return GameFetcher(
            gameId = gameId,
            locale = locale,
            storefront = storefront,
            client = client,
            store = store

        ).fetch()
    }

    override suspend fun fetchSectionEdge(
        sectionId: String,
        cursor: String,
        childType: String
    ): SectionEdge {
        return SectionEdgeFetcher(
            sectionId = sectionId,
            cursor = cursor,
            childType = childType,
            client = client,
            store = store
        ).fetch()
    }

    override suspend fun fetchGameDetail(
        index: Int,
        source: String
    ): PinotGameDetailPageQuery.Game {
        // index becomes the detail query's page argument, and source becomes the locale that
        // GameDetailFetcher passes to client.execute.
        return GameDetailFetcher(
            page = index,
            locale = source,
            client = client,
            store = store
        ).fetch()
    }

    override suspend fun fetchBillboard(): UnboxedQuery.Data {
        return BillboardFetcher(
            client = client,
            store = store
        ).fetch()
    }
}
