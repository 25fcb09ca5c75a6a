/*
 * Holds two leaderboard fetch paths with the same shape. Each checks availability and returns
 * early with a null result if the status is not OK. Otherwise it builds a request chosen by the
 * leaderboard option, runs it and passes the response, status and data on for delivery. An
 * exception is mapped to a status, logged and sent with a null result. fetchTopEntries runs on a
 * LeaderboardController with Lookup or SnapshotLookup. fetchLeaderboard extends
 * LeaderboardManager, uses CurrentLeaderboardRequest or PastLeaderboardRequest, and also forwards
 * the client id, target rank and fetch direction.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.internal.leaderboards.LeaderboardResults
import com.netflix.games.internal.leaderboards.LeaderboardStatus
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.leaderboard.requests.ErrorMapper
import com.netflix.nfgsdk.internal.leaderboard.requests.Lookup
import com.netflix.nfgsdk.internal.leaderboard.requests.SnapshotLookup
import com.netflix.games.leaderboard.model.LeaderboardResponse
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.nfgsdk.internal.leaderboard.remote.CurrentLeaderboardRequest
import com.netflix.nfgsdk.internal.leaderboard.remote.ErrorStatusMapper
import com.netflix.nfgsdk.internal.leaderboard.remote.PastLeaderboardRequest

// The initial check runs outside the error handler; only the request and its delivery are guarded.
internal suspend fun fetchTopEntries(
    controller: LeaderboardController,
    userId: String,
    gameId: String,
    service: LeaderboardService,
    callback: LeaderboardResults.ResultCallback,
    leaderboardOption: LeaderboardOption,
    requestNumber: Int
) {
    // Unlike fetchEntriesAroundUser, this check is outside the try, so an exception from validate
    // propagates to the caller instead of reaching the callback.
    val error = controller.validate(gameId)
    if (error != LeaderboardStatus.OK) {
        controller.sendResult(userId, null, service, gameId, callback, error)
        return
    }
    try {
        // Only CURRENT selects Lookup; any other option goes to SnapshotLookup.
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
        // Only exceptions from building, computing or delivering the request reach this handler.
        val errno = ErrorMapper.toStatus(e)
        controller.logError(userId, errno, "$service $gameId", e)
        controller.sendResult(userId, null, service, gameId, callback, errno)
    }
}

/**
 * Here the availability check sits inside the try, so an exception from checkAvailability is
 * mapped, logged and sent to the callback, as in fetchEntriesAroundUser.
 */
internal suspend fun LeaderboardManager.fetchLeaderboard(
    tag: String,
    leaderboardId: String,
    scoreSubmitId: LeaderboardService,
    key: LeaderboardResponse.Callback,
    option: LeaderboardOption?,
    clientId: String,
    targetPlayerRank: Int,
    fetchDirection: FetchDirection?
) {
    try {
        val result = checkAvailability(leaderboardId)
        if (result != LeaderboardStatus.OK) {
            // Not available: report the status without fetching anything
            sendResult(
                tag,
                null,
                scoreSubmitId,
                leaderboardId,
                key,
                result
            )
            return
        }

        // option is nullable; null, like any value other than CURRENT, goes to
        // PastLeaderboardRequest.
        val response = when (option) {
            LeaderboardOption.CURRENT -> CurrentLeaderboardRequest(
                tag,
                leaderboardId,
                clientId,
                targetPlayerRank,
                fetchDirection,
                leaderboardClient()
            ).fetch()

            else -> PastLeaderboardRequest(
                tag,
                leaderboardId,
                clientId,
                targetPlayerRank,
                fetchDirection,
                leaderboardClient()
            ).fetch()
        }
        // The response's leaderboardId fills the slot that processResult gets from
        // result.response() in the other fetchers, and the requested leaderboardId is passed
        // separately.
        publishResult(
            tag,
            response.leaderboardId,
            scoreSubmitId,
            leaderboardId,
            key,
            response.status,
            response.data
        )
    } catch (error: Exception) {
        // This path maps exceptions with ErrorStatusMapper, not ErrorMapper, and logs them through
        // logFailure rather than logError.
        val errorType = ErrorStatusMapper.fromThrowable(error)
        logFailure(
            tag,
            errorType,
            "$scoreSubmitId $leaderboardId",
            error
        )

        sendResult(
            tag,
            null,
            scoreSubmitId,
            leaderboardId,
            key,
            errorType
        )
    }
}
