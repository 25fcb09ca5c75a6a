package com.netflix.games.sdk.leaderboards

import com.netflix.games.api.leaderboard.LeaderboardInfo
import com.netflix.games.service.leaderboards.InfoData
import com.netflix.games.service.leaderboards.LeaderboardsDataSource
import com.netflix.games.service.leaderboards.StatusCode

/** A leaderboard's info answer and its delivery, as LeaderboardRepository fetches and reports it. */
internal object Leaderboards {
    typealias Listener = LeaderboardsDataSource.InfoCallback

    typealias Result = LeaderboardsDataSource.InfoResult

    typealias Response = LeaderboardResponse.Info

    /** Told the outcome of a fetch: its status, trace id and the info found. */
    interface Callback {
        suspend fun onComplete(status: MetricStatus, message: String?, details: LeaderboardDetails?)
    }
}

internal typealias MetricStatus = StatusCode

internal typealias MetricsPayload = InfoData?

internal typealias LeaderboardDetails = LeaderboardInfo
