package com.netflix.nfgsdk.internal.logo

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery

/** Asks the server for the Netflix Games logo in the player's language (the `LocalizedNetflixGamesLogo` query). */
class LocalizedLogoFetcher(private val graphQLClient: GraphQLClient) {
    /** The logo's address, or null when the answer carries none. */
    suspend fun fetchLogoUrl(): String? =
        graphQLClient.query(LocalizedNetflixGamesLogoQuery()).data?.globalAssets?.firstNotNullOfOrNull { it?.artwork?.url }
}
