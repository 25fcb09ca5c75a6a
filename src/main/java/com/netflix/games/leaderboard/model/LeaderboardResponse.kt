package com.netflix.games.leaderboard.model

import com.netflix.games.service.leaderboards.LeaderboardsDataSource
import com.netflix.games.service.leaderboards.PageData
import com.netflix.games.service.leaderboards.StatusCode

/** A page of entries and its delivery, as LeaderboardNotify hands it on. */
internal object LeaderboardResponse {
    typealias Callback = LeaderboardsDataSource.PageCallback

    typealias Result = LeaderboardsDataSource.PageResult
}

internal typealias LeaderboardStatus = StatusCode

internal typealias LeaderboardData = PageData
