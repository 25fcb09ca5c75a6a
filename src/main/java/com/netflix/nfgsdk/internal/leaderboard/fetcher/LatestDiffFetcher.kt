/*
 * Fetches a leaderboard page through GraphQL in the same way as the reset fetcher, but maps it
 * with LeaderboardResultMapper.mapLeaderboard, which also receives the page cursor. The mapped
 * value, status and error are copied unchanged into a LeaderboardResults.Response.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetcher

import com.netflix.games.core.leaderboards.LeaderboardResults
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery as LatestDiffQuery
import com.netflix.nfgsdk.internal.graphql.impl.asMetricsResponse

internal class LatestDiffFetcher(
    private val sessionKey: String,
    private val leaderboardId: String,
    private val limit: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResults.Response {
        val query = LatestDiffQuery(leaderboardId, limit)
        val response = userAgent.graphQLRepository.execute(query, sessionKey = sessionKey)
        // The safe-call chains give the mapper null for the name, cursor and page fragment when
        // the leaderboard, entries or page is absent.
        val latestDiff = LeaderboardResultMapper.mapLeaderboard(
            response.dataAssertNoErrors.leaderboard?.name,
            response.dataAssertNoErrors
                .leaderboard
                ?.entries
                ?.page
                ?.cursor,
            response.dataAssertNoErrors
                .leaderboard
                ?.entries
                ?.page
                ?.leaderboardPageFragment,
            response.asMetricsResponse()
        )
        return LeaderboardResults.Response(latestDiff.value, latestDiff.status, latestDiff.error)
    }
}
