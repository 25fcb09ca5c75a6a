/*
 * Fetches the leaderboard entries around a user and reports the outcome through the callback. It
 * first checks the game with the controller, then picks one of two request types by the
 * leaderboard option and computes it. The response, status and data then go to the controller for
 * delivery. Any exception is mapped to a status, logged and sent with a null result.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.internal.leaderboards.LeaderboardResults
import com.netflix.games.internal.leaderboards.LeaderboardStatus
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.leaderboard.requests.ErrorMapper
import com.netflix.nfgsdk.internal.leaderboard.requests.Snapshot
import com.netflix.nfgsdk.internal.leaderboard.requests.Validated

// The initial check runs inside the error handler as well, so its failures are reported like request failures.
internal suspend fun fetchEntriesAroundUser(
    controller: LeaderboardController,
    userId: String,
    gameId: String,
    service: LeaderboardService,
    callback: LeaderboardResults.ResultCallback,
    leaderboardOption: LeaderboardOption,
    requestNumber: Int
) {
    try {
        val error = controller.validate(gameId)
        if (error != LeaderboardStatus.OK) {
            // A status other than OK returns early with a null result, so no request is built.
            controller.sendResult(userId, null, service, gameId, callback, error)
            return
        }
        // Only CURRENT takes the Validated path; every other option value falls to Snapshot.
        val result = if (leaderboardOption == LeaderboardOption.CURRENT) {
            Validated(userId, gameId, requestNumber, controller.client())
                .compute()
        } else {
            Snapshot(userId, gameId, requestNumber, controller.client())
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
        // Exceptions from validate, compute or processResult all end here, and ErrorMapper turns
        // each into the status sent back.
        val errno = ErrorMapper.toStatus(e)
        controller.logError(userId, errno, "$service $gameId", e)
        controller.sendResult(userId, null, service, gameId, callback, errno)
    }
}
