package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as CatalogItemQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary as GameFragment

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
}
