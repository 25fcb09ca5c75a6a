package com.netflix.games.service.leaderboards

/**
 * A page of leaderboard entries as a LeaderboardsDataSource reports it; LeaderboardsClientImpl
 * turns it into a LeaderboardPage.
 */
internal class PageData(
        @JvmField val entries: List<EntryData>?,
        @JvmField val nextCursor: String?,
        @JvmField val prevCursor: String?
)
