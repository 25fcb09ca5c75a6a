package com.netflix.nfgsdk.internal.leaderboard.remote

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.leaderboard.fetcher.PrevOccurrenceEntriesFetcher
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardUtils
import com.netflix.nfgsdk.internal.leaderboard.requests.FetchEntriesRequest

// More entries from a cursor, forward or back, as fetchLeaderboard requests them: of the current
// occurrence (CurrentLeaderboardRequest) or the previous one (PastLeaderboardRequest).
internal fun CurrentLeaderboardRequest(requestId: String, leaderboardId: String, cursor: String, count: Int, direction: FetchDirection?, userAgent: UserAgent) =
    FetchEntriesRequest(requestId, leaderboardId, cursor, count, requireNotNull(direction), userAgent)

internal fun PastLeaderboardRequest(requestId: String, leaderboardId: String, cursor: String, count: Int, direction: FetchDirection?, userAgent: UserAgent) =
    PrevOccurrenceEntriesFetcher(requestId, leaderboardId, cursor, count, requireNotNull(direction), userAgent)

/** A failure's status: network, else internal. */
internal object ErrorStatusMapper {
    fun fromThrowable(e: Throwable) = LeaderboardUtils.toStatus(e)
}
