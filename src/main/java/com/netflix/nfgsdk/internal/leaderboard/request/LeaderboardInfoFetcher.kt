package com.netflix.nfgsdk.internal.leaderboard.request

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesResponse

internal class LeaderboardInfoFetcher(
  private val leaderboardId: String,
  private val profileGuid: String,
  private val pageSize: Int,
  private val graphQLRepository: GraphQLClient
) {
  suspend fun fetch(): LeaderboardEntriesResponse {
    val md = LeaderboardTopEntriesQuery(profileGuid, pageSize)
    // The first argument is passed only as the request tag; the query itself is built from the
    // second (the leaderboard name) and the page size.
    val response = graphQLRepository.query(md, label = leaderboardId)
    // This throws when the response has errors or no data, and it runs before LeaderboardUtils, so
    // such failures are not mapped to a status here.
    val result = response.dataAssertNoErrors
    // The outer typename is passed as requestId and the entries typename as typename.
    val data = LeaderboardUtils.resolve(
      result.ngpLeaderboard?.__typename,
      result.ngpLeaderboard?.onNGPLeaderboard?.topEntries?.__typename,
      result.ngpLeaderboard
        ?. onNGPLeaderboard
          ?. topEntries
          ?. leaderboardEntries,
       ResponseUtils.traceId(response)
    )
    return data
  }
}
