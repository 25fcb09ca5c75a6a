package com.netflix.games.api.leaderboard

/**
 * A leaderboard's name and entry count (see the internal LeaderboardInfoImpl).
 */
interface LeaderboardInfo {
    fun getName(): String?

    fun getCount(): Int
}
