/*
 * Fetches the localized games logo and returns the first global asset's artwork URL.
 */
package com.netflix.nfgsdk.internal.fetchers

import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery

internal class LogoUrlFetcher(private val client: GraphQLClient) {
  suspend fun fetchLogoUrl(): String? {
    return try {
      client.execute(
        LocalizedNetflixGamesLogoQuery()
      ).data?.entries()?.firstOrNull()?.metric()?.value()
    } catch (e: ApolloException) {
      // An Apollo failure gives null, as do missing data and an empty asset list.
      null
    }
  }
}
