package com.netflix.nfgsdk.internal.leaderboard.request

import com.netflix.games.api.leaderboards.LeaderboardResults
import com.netflix.games.api.leaderboards.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.impl.requestDataForLogs

internal class LeaderboardInfoFetcher(
  private val leaderboardId: String,
  private val profileGuid: String,
  private val pageSize: Int,
  private val userAgent: UserAgent
) {
  suspend fun fetch(): LeaderboardResults.InfoResult {
    val md = LeaderboardInfoQuery(profileGuid, pageSize)
    // The leaderboard id is passed only as the request tag; the query itself is built from the
    // profile guid and page size.
    val response = userAgent.graphQLRepository.query(md, tag = leaderboardId)
    // This throws when the response has errors or no data, and it runs before LeaderboardUtils, so
    // such failures are not mapped to a status here.
    val result = response.dataAssertNoErrors()
    // The outer typename is passed as requestId and the entries typename as typename.
    val data = LeaderboardUtils.resolve(
      result.leaderboard?.__typename,
      result.leaderboard?.onLeaderboardFound?.entries?.__typename,
      result.leaderboard
        ?. onLeaderboardFound
          ?. entries
          ?. leaderboardEntriesFragment,
       requestDataForLogs(response)
    )
    return LeaderboardResults.InfoResult(data.status as Status, data.requestData, data.info)
  }
}
