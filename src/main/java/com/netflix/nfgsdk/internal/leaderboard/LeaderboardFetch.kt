package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.internal.leaderboards.LeaderboardResults
import com.netflix.games.internal.leaderboards.LeaderboardStatus
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.leaderboard.requests.ErrorMapper
import com.netflix.nfgsdk.internal.leaderboard.requests.Lookup
import com.netflix.nfgsdk.internal.leaderboard.requests.SnapshotLookup

// The initial check runs outside the error handler; only the request and its delivery are guarded.
internal suspend fun fetchMetric(
    controller: LeaderboardController,
    userId: String,
    gameId: String,
    service: LeaderboardService,
    callback: LeaderboardResults.ResultCallback,
    leaderboardOption: LeaderboardOption,
    requestNumber: Int
) {
    // Unlike compareMetrics, this check is outside the try, so an exception from validate
    // propagates to the caller instead of reaching the callback.
    val error = controller.validate(gameId)
    if (error != LeaderboardStatus.OK) {
        controller.sendResult(userId, null, service, gameId, callback, error)
        return
    }
    try {
        // Every option other than CURRENT goes to the snapshot lookup.
        val result = if (leaderboardOption == LeaderboardOption.CURRENT) {
            Lookup(userId, gameId, requestNumber, controller.client())
                .compute()
        } else {
            SnapshotLookup(userId, gameId, requestNumber, controller.client())
                .compute()
        }
        controller.processResult(
            userId,
            result.response(),
            service,
            gameId,
            callback,
            result.status,
            result.data
        )
    } catch (e: Exception) {
        // Any request or delivery failure is logged, then reported with a mapped status and a null
        // payload.
        val errno = ErrorMapper.toStatus(e)
        controller.logError(userId, errno, "$service $gameId", e)
        controller.sendResult(userId, null, service, gameId, callback, errno)
    }
}
