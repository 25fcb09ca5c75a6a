/*
 * Runs the game-detail page query for one page number, using the auth, platform, mode and
 * installed-games settings from the store, and returns the first game in the result.
 */
package com.netflix.games.discovery.repository

import com.apollographql.apollo.exception.NoDataException
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.impl.QueryParameters

class GameDetailFetcher(
    private val page: Int,
    private val locale: String?,
    private val client: GraphQLClient,
    private val store: QueryParameters,
) {

    suspend fun fetch(): PinotGameDetailPageQuery.Game {
        val query = PinotGameDetailPageQuery(
            page,
            store.authWithRegionOverrides(),
            store.platform(),
            store.mode(),
            store.showNotInstalledGames(),
        )

        val response = client.execute(query, locale)

        val gameDetailPage = response.data?.games

        // A null payload, a null games list and an empty list all throw NoDataException, and any
        // games after the first are dropped.
        return gameDetailPage?.firstOrNull()
            ?: throw NoDataException(null)
    }

    companion object : com.netflix.mediaclient.Tag("RequestPinotGameDetailPage")
}
