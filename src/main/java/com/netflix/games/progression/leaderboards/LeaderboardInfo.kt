package com.netflix.games.progression.leaderboards

/**
 * A leaderboard's name and how many entries it holds.
 */
public data class LeaderboardInfo(
    public val name: String,
    public val totalEntries: Long,
)
