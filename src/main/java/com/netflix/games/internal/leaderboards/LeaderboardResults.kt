package com.netflix.games.internal.leaderboards

import com.netflix.games.service.leaderboards.EntryData
import com.netflix.games.service.leaderboards.LeaderboardsDataSource
import com.netflix.games.service.leaderboards.StatusCode

/** The callbacks and results of the entries fetches (LeaderboardFetch, LeaderboardCompare) and the player's entry (LeaderboardReport). */
internal object LeaderboardResults {
    typealias ResultCallback = LeaderboardsDataSource.PageCallback

    typealias ResultListener = LeaderboardsDataSource.EntryCallback

    typealias Result = LeaderboardsDataSource.EntryResult
}

internal typealias LeaderboardStatus = StatusCode

internal typealias LeaderboardEntry = EntryData?
