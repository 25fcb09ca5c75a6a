package com.netflix.games.api.leaderboard

/**
 * A page of leaderboard rows with the cursors that continue it (see the internal LeaderboardPage).
 */
interface LeaderboardPageInfo {
    fun getStartCursor(): String?

    fun getEndCursor(): String?

    fun getEntries(): List<LeaderboardEntryInfo>
}
