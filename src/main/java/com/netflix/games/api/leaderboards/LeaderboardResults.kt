/*
 * Gives the leaderboard answer, status code and occurrence types their callers' names.
 */
package com.netflix.games.api.leaderboards

import com.netflix.games.api.leaderboard.LeaderboardInfo
import com.netflix.games.sdk.leaderboards.LeaderboardResponse

/** The previous occurrence's info answer (PrevOccurrenceFetcher). */
internal object LeaderboardResults {
    /**
     * The same type as LeaderboardResponse.Info.
     */
    typealias PrevOccurrenceResult = LeaderboardResponse.Info
}

internal typealias StatusCode = com.netflix.games.service.leaderboards.StatusCode

internal typealias LeaderboardOccurrence = LeaderboardInfo
