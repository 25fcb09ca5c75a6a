package com.netflix.games.discovery.repository

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.impl.QueryParameters

/** The discovery requests ([DiscoveryRepositoryImpl]): the discovery page, a section's next entities, a game's detail page, the current game's billboard. */
interface DiscoveryRepository {
    /**
     * DefaultDiscoveryDataSource.register passes its client and artwork parameters through here.
     */
    fun initialize(client: GraphQLClient, store: QueryParameters)

    /**
     * The data source fills these three slots, in order, with its id, type and context arguments.
     */
    suspend fun fetchGame(gameId: String, locale: String, storefront: String): PinotGamesSdkMenuPageNewQuery.Data

    /**
     * DefaultDiscoveryDataSource always passes an empty childType.
     */
    suspend fun fetchSectionEdge(sectionId: String, cursor: String, childType: String): PinotSectionEdge

    /**
     * The data source's fetchGame forwards its Int id and source here.
     */
    suspend fun fetchGameDetail(index: Int, source: String): PinotGameDetailPageQuery.Game

    /**
     * Takes no arguments.
     */
    suspend fun fetchBillboard(): CurrentGameBillboardQuery.Data
}
