package com.netflix.games.progression.leaderboards

/**
 * A page of leaderboard entries with the cursors to the pages around it.
 */
public data class LeaderboardPage(
    public val entries: List<LeaderboardEntry>,
    public val nextCursor: String?,
    public val prevCursor: String?,
)
