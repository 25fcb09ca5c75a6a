/*
 * Runs the current-platform-game GraphQL query through the injected client and returns
 * systemMetrics from the data that dataAssertNoErrors yields.
 */
package com.netflix.nfgsdk.internal.fetchers

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery

internal class CurrentPlatformGameFetcher(private val client: GraphQLClient) {
  suspend fun fetchCurrentPlatformGame() =
    client.execute(
      NgpCurrentPlatformGameQuery()
    ).dataAssertNoErrors().systemMetrics()
}
