package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.sdk.leaderboards.LeaderboardResponse as LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery as FetchLeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardUtils

internal class LeaderboardSnapshotFetcher(
    private val key: String,
    private val leaderboardId: String,
    private val count: Int,
    private val graphQLRepository: GraphQLClient
) {

    suspend fun fetch(): LeaderboardResult.EntryPage {
        // count is passed to the query unchecked.
        val query = FetchLeaderboardEntriesQuery(leaderboardId, count)

        // There is no catch here, so failures from the query or dataAssertNoErrors reach the
        // caller.
        val response = graphQLRepository.query(
            query,
            label = key
        )
        // A null leaderboard gives a null typeName and null entries, and fromInitializer decides the
        // resulting status.
        val typeName = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence?.__typename
        val entries =
            response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.topEntries?.leaderboardEntries

        // Parse the page of entries and report its status together with the request id.
        val pageResult = LeaderboardUtils.fromInitializer(typeName, entries, ResponseUtils.traceId(response))
        return LeaderboardResult.EntryPage(
            pageResult.page,
            pageResult.status,
            ResponseUtils.traceId(response)
        )
    }
}
