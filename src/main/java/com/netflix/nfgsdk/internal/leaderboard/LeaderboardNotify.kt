/*
 * Reports a leaderboard outcome by logging it through resultLogger with the status name, then
 * passing a LeaderboardResponse.Result to the given callback on the main dispatcher.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboard.model.LeaderboardData
import com.netflix.games.leaderboard.model.LeaderboardResponse
import com.netflix.games.leaderboard.model.LeaderboardStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LeaderboardManager.notifyResult(
    tag: String,
    leaderboardId: String?,
    scoreSubmitId: LeaderboardService,
    clientId: String,
    key: LeaderboardStatus,
    eventSink: LeaderboardResponse.Callback,
    existingCallback: LeaderboardData?
) {
    // Logging runs on the caller's context, before the switch to the main thread.
    resultLogger.logResult(
        tag,
        leaderboardId,
        scoreSubmitId,
        clientId,
        key.name
    )
    // The callback is always invoked on the main thread
    withContext(Dispatchers.Main) {
        // existingCallback, which may be null, becomes the result's data alongside the status and
        // leaderboard id.
        eventSink.onResult(
            LeaderboardResponse.Result(
                existingCallback,
                key,
                leaderboardId
            )
        )
    }
}
