package com.netflix.games.sdk.leaderboards

import com.netflix.games.api.leaderboard.LeaderboardEntryInfo
import com.netflix.games.api.leaderboard.LeaderboardInfo
import com.netflix.games.api.leaderboard.LeaderboardPageInfo
import com.netflix.games.service.leaderboards.StatusCode

/**
 * Results of the leaderboard requests: what was found, the status and the request's trace id.
 */
internal class LeaderboardResponse {
    /** A page of entries under the name the more-entries request gives it. */
    typealias Entries = EntryPage

    /** The current player's own entry; null unless status is OK. */
    class CurrentPlayerEntry(
        val entry: LeaderboardEntryInfo?,
        val status: StatusCode,
        val requestId: String?
    )

    /** A leaderboard's name, entry count and recurrence dates; null unless status is OK. */
    class Info(
        val info: LeaderboardInfo?,
        val status: StatusCode,
        val requestId: String?
    )

    /** A page of entries with its cursors; null unless status is OK. */
    class EntryPage(
        val page: LeaderboardPageInfo?,
        val status: StatusCode,
        val requestId: String?
    )
}

