package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as CatalogItemQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary as GameFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields

interface DiscoveryRepo {
    /**
     * Returns null when no game details are available.
     */
    suspend fun loadGameDetails(gameId: Int): PinotGameDetailPageQuery.Game?

    suspend fun loadCatalogItem(id: String, currentCountry: String? = null): CatalogItemQuery.Data

    /**
     * Unlike loadCatalogItem, this requires a country and may return null.
     */
    suspend fun loadInterfaceProxy(id: String, currentCountry: String): GameFragment?

    // The calls the discovery repository answers (DefaultDiscoveryRepo), and the names its screens
    // call them by.

    suspend fun fetchProfileStatus(id: String, game: String): CatalogItemQuery.Data

    suspend fun fetchProfileFragment(id: String, game: String): ProfileFields

    suspend fun fetchGame(gameId: Int): PinotGameDetailPageQuery.Game

    /** A section's next entities, after [cursor]. */
    suspend fun fetchSectionEntities(sectionId: String, cursor: String?): PinotSectionEdge

    /** A page of the discovery home at [path], from the row [cursor] (the first page when null). */
    suspend fun fetchPage(path: String, cursor: String? = null): CatalogItemQuery.Data = fetchProfileStatus(path, cursor.orEmpty())

    /** A game's detail page. */
    suspend fun fetchGameDetails(gameId: Int): PinotGameDetailPageQuery.Game = fetchGame(gameId)
}
