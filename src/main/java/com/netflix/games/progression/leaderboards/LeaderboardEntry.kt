package com.netflix.games.progression.leaderboards

/**
 * One row of a leaderboard.
 */
public data class LeaderboardEntry(
    public val rank: Long,
    public val score: Long,
    public val metadata: String?,
    public val recurringTime: Long?,
)
