package com.netflix.nfgsdk.internal.leaderboard.api

import com.netflix.nfgsdk.internal.leaderboard.LeaderboardManager
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardUtils
import com.netflix.nfgsdk.internal.leaderboard.request.PrevOccurrenceFetcher
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardInfoFetcher

// A leaderboard's info as LeaderboardRepository looks it up: the current occurrence's
// (CurrentLookup) or the previous one's (Lookup), over the signed-in user agent's GraphQL client.
internal fun CurrentLookup(requestId: String, leaderboardName: String, manager: LeaderboardManager) =
    LeaderboardInfoFetcher(requestId, leaderboardName, manager.userAgent.getGraphQLRepository())

/** The previous occurrence's query is tagged with the profile it is sent for (its GUID header). */
internal fun Lookup(@Suppress("UNUSED_PARAMETER") requestId: String, leaderboardName: String, manager: LeaderboardManager) =
    PrevOccurrenceFetcher(manager.userAgent.getCurrentProfileGuid().orEmpty(), leaderboardName, manager.userAgent)

/** A failure's status: network, else internal. */
internal object LeaderboardError {
    fun statusOf(e: Throwable) = LeaderboardUtils.toStatus(e)
}
