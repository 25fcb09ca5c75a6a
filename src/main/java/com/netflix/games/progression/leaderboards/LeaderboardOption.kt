package com.netflix.games.progression.leaderboards

/**
 * Which period of a recurring leaderboard to read.
 */
public enum class LeaderboardOption {
    CURRENT,
    PREVIOUS,
}
