/*
 * Fetches a page of leaderboard entries next to a given player in one direction and wraps the
 * result in LeaderboardResponse.Entries. fetchEntries picks the forward or backward query from
 * direction. Both helpers send leaderboardId, count and playerId through the user agent's GraphQL
 * repository, labelled with guid. They then pass the leaderboard typename, entries page and
 * request id to ResponseMapper.toEntriesResult. Nothing here catches exceptions, so failures from
 * the query or from dataAssertNoErrors reach the caller.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.sdk.leaderboards.LeaderboardResponse
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery as LeaderboardEntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery as LeaderboardEntriesBeforeQuery
import com.netflix.nfgsdk.internal.graphql.impl.requestId
import com.netflix.nfgsdk.internal.leaderboard.model.EntriesResult

internal class FetchEntriesRequest(
    private val guid: String,
    private val leaderboardId: String,
    private val playerId: String,
    private val count: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {

    suspend fun fetchEntries(): LeaderboardResponse.Entries {
        // Only AFTER uses the "after" query; every other direction uses the "before" query.
        val entry =
            if (direction == FetchDirection.AFTER) {
                fetchEntriesAfter()
            } else {
                fetchEntriesBefore()
            }
        // Only the entries, status and request id of the EntriesResult are copied into the public
        // response.
        return LeaderboardResponse.Entries(entry.entries, entry.status, entry.requestId)
    }

    private suspend fun fetchEntriesAfter(): EntriesResult {
        val query = LeaderboardEntriesAfterQuery(leaderboardId, count, playerId)
        val response = userAgent.graphQLRepository.query(query, label = guid)
        // When leaderboard is null, both the typename and the page passed on are null, and
        // ResponseMapper.toEntriesResult decides the outcome for that case.
        return ResponseMapper.toEntriesResult(
            response.dataAssertNoErrors.leaderboard?.__typename,
            response
                .dataAssertNoErrors
                .leaderboard
                ?.onLeaderboard
                ?.entries
                ?.entriesPage,
            response.requestId(),
        )
    }

    private suspend fun fetchEntriesBefore(): EntriesResult {
        // Same arguments, label and mapping as fetchEntriesAfter, and only the query type differs.
        val query = LeaderboardEntriesBeforeQuery(leaderboardId, count, playerId)
        val response = userAgent.graphQLRepository.query(query, label = guid)
        return ResponseMapper.toEntriesResult(
            response.dataAssertNoErrors.leaderboard?.__typename,
            response
                .dataAssertNoErrors
                .leaderboard
                ?.onLeaderboard
                ?.entries
                ?.entriesPage,
            response.requestId(),
        )
    }
}
