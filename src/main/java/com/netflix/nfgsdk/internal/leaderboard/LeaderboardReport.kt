/*
 * Reports a single-entry leaderboard result. The request is logged with the status name before any
 * delivery. The function then switches to the main dispatcher and wraps the entry, status and
 * nullable game id in a Result for the listener.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.internal.leaderboards.LeaderboardEntry
import com.netflix.games.internal.leaderboards.LeaderboardResults
import com.netflix.games.internal.leaderboards.LeaderboardStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Logs the outcome, then hands the result to the listener on the main thread.
internal suspend fun notifyEntryResult(
    controller: LeaderboardController,
    userId: String,
    gameId: String?,
    service: LeaderboardService,
    requestType: String,
    errno: LeaderboardStatus,
    callback: LeaderboardResults.ResultListener,
    value: LeaderboardEntry
) {
    controller.logger().logRequest(
        userId,
        gameId,
        service,
        requestType,
        errno.name
    )
    // This call suspends until onResult returns on the main thread.
    withContext(Dispatchers.Main) {
        callback.onResult(
            LeaderboardResults.Result(
                value,
                errno,
                gameId
            )
        )
    }
}
