/*
 * Fetches more leaderboard entries for one metric in a fixed direction, choosing between two
 * GraphQL queries when fetch is called. Both branches run their query under sessionKey, map the
 * leaderboard name, page fragment and metrics view with LeaderboardResultMapper.mapEntries, and
 * return a LeaderboardResult that fetch copies into a LeaderboardResults.Response. The direction
 * is set at construction, so each instance reads in one direction only.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetcher

import com.netflix.games.core.leaderboards.LeaderboardResults
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery as EntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery as EntriesBeforeQuery
import com.netflix.nfgsdk.internal.graphql.impl.asMetricsResponse
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardResult

internal class PrevOccurrenceEntriesFetcher(
    private val sessionKey: String,
    private val leaderboardId: String,
    private val metricName: String,
    private val limit: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResults.Response {
        // Only AFTER uses the "after" query; every other direction uses the "before" query.
        val fetcher = when (direction) {
            FetchDirection.AFTER -> fetchEntriesAfter()
            else -> fetchEntriesBefore()
        }
        // fetcher holds the mapped LeaderboardResult, not a fetcher object, and its value, status
        // and error become the response.
        return LeaderboardResults.Response(fetcher.value, fetcher.status, fetcher.error)
    }

    /**
     * Matches fetchEntriesBefore except for EntriesAfterQuery. Neither passes a cursor, and a
     * missing leaderboard, entries or page reaches the mapper as null.
     */
    private suspend fun fetchEntriesAfter(): LeaderboardResult {
        // EntriesAfterQuery aliases LeaderboardMoreEntriesForwardPrevOccurrenceQuery, and
        // metricName is its third argument, after leaderboardId and limit.
        val query = EntriesAfterQuery(leaderboardId, limit, metricName)
        val response = userAgent.graphQLRepository.execute(query, sessionKey = sessionKey)
        return LeaderboardResultMapper.mapEntries(
            response.dataAssertNoErrors.leaderboard?.name,
            response.dataAssertNoErrors
                .leaderboard
                ?.entries
                ?.page
                ?.leaderboardPageFragment,
            response.asMetricsResponse()
        )
    }

    /**
     * EntriesBeforeQuery aliases LeaderboardMoreEntriesBackwardPrevOccurrenceQuery and takes the
     * same three arguments in the same order as the forward query.
     */
    private suspend fun fetchEntriesBefore(): LeaderboardResult {
        val query = EntriesBeforeQuery(leaderboardId, limit, metricName)
        val response = userAgent.graphQLRepository.execute(query, sessionKey = sessionKey)
        return LeaderboardResultMapper.mapEntries(
            response.dataAssertNoErrors.leaderboard?.name,
            response.dataAssertNoErrors
                .leaderboard
                ?.entries
                ?.page
                ?.leaderboardPageFragment,
            response.asMetricsResponse()
        )
    }
}
