/*
 * Fetches one page of leaderboard entries through GraphQL and returns it as a
 * LeaderboardResults.Response. fetch builds the query, runs it through the user agent's GraphQL
 * repository under sessionKey, and passes the leaderboard name, page fragment and metrics view to
 * LeaderboardResultMapper.mapEntries.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetcher

import com.netflix.games.core.leaderboards.LeaderboardResults
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery as LatestDiffAndResetQuery
import com.netflix.nfgsdk.internal.graphql.impl.asMetricsResponse

internal class LatestDiffAndResetFetcher(
    private val sessionKey: String,
    private val leaderboardId: String,
    private val limit: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResults.Response {
        // LatestDiffAndResetQuery is an import alias of
        // LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery, and it is built from only the
        // leaderboard id and limit, with no cursor.
        val query = LatestDiffAndResetQuery(leaderboardId, limit)
        val response = userAgent.graphQLRepository.execute(query, sessionKey = sessionKey)
        val latestDiffAndReset = LeaderboardResultMapper.mapEntries(
            response.dataAssertNoErrors.leaderboard?.name,
            response.dataAssertNoErrors
                .leaderboard
                ?.entries
                ?.page
                ?.leaderboardPageFragment,
            response.asMetricsResponse()
        )
        return LeaderboardResults.Response(latestDiffAndReset.value, latestDiffAndReset.status, latestDiffAndReset.error)
    }
}
