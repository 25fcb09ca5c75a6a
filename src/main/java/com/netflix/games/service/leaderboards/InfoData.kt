package com.netflix.games.service.leaderboards

/**
 * Leaderboard metadata as a LeaderboardsDataSource reports it; LeaderboardsClientImpl copies it
 * into a LeaderboardInfo.
 */
internal class InfoData(
        @JvmField val name: String?,
        @JvmField val totalEntries: Long
)
