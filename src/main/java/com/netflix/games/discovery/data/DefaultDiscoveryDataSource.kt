package com.netflix.games.discovery.data

import com.netflix.games.discovery.repository.DiscoveryRepository
import com.netflix.games.discovery.repository.DiscoveryRepositoryImpl
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import com.netflix.nfgsdk.internal.graphql.impl.ArtworkParamsFactory

/**
 * The discovery agent's data source: each call is a request of the discovery requests
 * ([DiscoveryRepositoryImpl]), which [register] hands the GraphQL client and the artwork sizes.
 */
class DefaultDiscoveryDataSource(
    private val requests: DiscoveryRepository = DiscoveryRepositoryImpl(),
) : DiscoveryDataSource {
    override suspend fun fetchGame(id: Int, source: String): PinotGameDetailPageQuery.Game = requests.fetchGameDetail(id, source)

    /** No request of the code fetches a profile's fields for discovery. */
    override suspend fun saveItem(id: String, type: String, context: String): ProfileFields =
        throw UnsupportedOperationException("no discovery request fetches a profile's fields")

    override suspend fun fetchConfig(): CurrentGameBillboardQuery.Data = requests.fetchBillboard()

    override suspend fun fetchStatus(id: String, type: String, context: String): PinotGamesSdkMenuPageNewQuery.Data =
        requests.fetchGame(id, type, context)

    override fun register(client: GraphQLClient, engine: ArtworkParamsFactory) = requests.initialize(client, engine)

    /** A section's next entities, after [cursor]. */
    suspend fun fetchSectionEdge(sectionId: String, cursor: String): PinotSectionEdge =
        requests.fetchSectionEdge(sectionId, cursor, "")
}
