package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboard.model.LeaderboardResponse
import com.netflix.games.leaderboard.model.LeaderboardStatus
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.leaderboard.remote.CurrentLeaderboardRequest
import com.netflix.nfgsdk.internal.leaderboard.remote.ErrorStatusMapper
import com.netflix.nfgsdk.internal.leaderboard.remote.PastLeaderboardRequest

/**
 * Fetches one leaderboard and reports the outcome through key. Every path ends in sendResult or
 * publishResult, including failures.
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
        // The availability check runs first, so a leaderboard that isn't OK never triggers a
        // network request.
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

        // A null option, or any option other than CURRENT, fetches the past leaderboard.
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
        // Passes both the id echoed in the response and the requested id.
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
        // Any exception, including one thrown while publishing, becomes an error status. The
        // caller gets that status with null data instead of the exception.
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
