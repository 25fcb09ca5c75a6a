/*
 * Declares the callback-based leaderboard reads: a first page, further pages from a cursor, the
 * player's own entry, a page around the player, and the board's info, each for the current or
 * previous period that LeaderboardOption picks.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.Callback

/**
 * The game's leaderboards: pages of entries, the player's entry and leaderboard info.
 */
public interface LeaderboardsApi {
    public fun getTopLeaderboardEntries(
        leaderboardId: String,
        count: Int,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    )

    /**
     * The cursor is one of the nextCursor or prevCursor values a LeaderboardPage carries, and
     * direction says which way to read from it.
     */
    public fun getMoreLeaderboardEntries(
        leaderboardId: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    )

    public fun getPlayerLeaderboardEntry(
        leaderboardId: String,
        option: LeaderboardOption,
        callback: Callback<LeaderboardEntry>,
    )

    public fun getPlayerCentricLeaderboardEntries(
        leaderboardId: String,
        count: Int,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    )

    public fun getLeaderboardInfo(
        leaderboardId: String,
        option: LeaderboardOption,
        callback: Callback<LeaderboardInfo>,
    )
}
