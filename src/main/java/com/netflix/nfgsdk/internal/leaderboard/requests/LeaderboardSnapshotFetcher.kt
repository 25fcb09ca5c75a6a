package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.sdk.leaderboard.LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.FetchLeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.requestId

class LeaderboardSnapshotFetcher(
    private val key: String,
    private val leaderboardId: String,
    private val count: Int,
    private val userAgent: UserAgent
) {

    suspend fun fetch(): LeaderboardResult.EntryPage {
        // count is passed to the query unchecked.
        val query = FetchLeaderboardEntriesQuery(leaderboardId, count)

        // There is no catch here, so failures from the query or dataAssertNoErrors reach the
        // caller.
        val response = userAgent.graphQLRepository.query(
            query,
            requestId = key
        )
        // A null leaderboard gives a null typeName and null entries, and parsePage decides the
        // resulting status.
        val typeName = response.dataAssertNoErrors.leaderboard?.__typename
        val entries =
            response.dataAssertNoErrors.leaderboard?.onLeaderboard?.entries?.leaderboardEntries

        // Parse the page of entries and report its status together with the request id.
        val pageResult = DateUtils.parsePage(typeName, entries, response.requestId)
        return LeaderboardResult.EntryPage(
            pageResult.page,
            pageResult.status,
            response.requestId
        )
    }
}
