package com.netflix.games.service.leaderboards

/**
 * One leaderboard entry as a LeaderboardsDataSource reports it; LeaderboardsClientImpl copies it
 * into a LeaderboardEntry.
 */
internal class EntryData(
        @JvmField val rank: Long,
        @JvmField val score: Long,
        @JvmField val metadata: String?,
        @JvmField val recurringTime: Long?
)
