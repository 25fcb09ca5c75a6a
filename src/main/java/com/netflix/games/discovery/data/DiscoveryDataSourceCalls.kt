package com.netflix.games.discovery.data

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import com.netflix.nfgsdk.internal.graphql.impl.ArtworkParamsFactory

// The data source's calls under the names the discovery repository and agent make them by.

/** A page of the discovery home: [id] is the page's path, [game] the row cursor (empty for the first page). */
suspend fun DiscoveryDataSource.fetchProfileStatus(id: String, profileGuid: String, game: String): PinotGamesSdkMenuPageNewQuery.Data =
    fetchStatus(id, profileGuid, game)

suspend fun DiscoveryDataSource.fetchProfileFragment(profileGuid: String, id: String, game: String): ProfileFields =
    saveItem(profileGuid, id, game)

fun DiscoveryDataSource.initialize(client: GraphQLClient, config: ArtworkParamsFactory) = register(client, config)

/** A section's next entities: a request of the default data source, the only one there is. */
suspend fun DiscoveryDataSource.fetchSectionEntities(sectionId: String, cursor: String): PinotSectionEdge =
    (this as DefaultDiscoveryDataSource).fetchSectionEdge(sectionId, cursor)
