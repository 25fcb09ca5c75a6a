/*
 * Runs leaderboard requests on the injected coroutine scope and hands their outcomes to game
 * callbacks on the main thread. fetchLeaderboard checks the name, picks a lookup by option, and
 * sends validation failures, thrown errors and lookup results through deliver, so each call
 * reaches the callback exactly once. reportResult logs a metric result first and then notifies the
 * listener.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.sdk.leaderboards.LeaderboardDetails
import com.netflix.games.sdk.leaderboards.Leaderboards
import com.netflix.games.sdk.leaderboards.MetricStatus
import com.netflix.games.sdk.leaderboards.MetricsPayload
import com.netflix.nfgsdk.internal.leaderboard.api.CurrentLookup
import com.netflix.nfgsdk.internal.leaderboard.api.LeaderboardError
import com.netflix.nfgsdk.internal.leaderboard.api.Lookup
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scope decides which dispatcher the work starts on and how long it can run; leaderboardsApi
 * is passed to every lookup.
 */
internal class LeaderboardRepository(
    val leaderboardsApi: PinsApi,
    private val metricsLog: LeaderboardLogger,
    private val scope: CoroutineScope
) {

    // Logs the result, then hands it to the listener on the main thread.
    fun reportResult(
        requestId: String,
        leaderboardName: String?,
        service: LeaderboardService,
        detail: String,
        status: MetricStatus,
        listener: Leaderboards.Listener,
        payload: MetricsPayload
    ) {
        scope.launch {
            // Logging finishes before the switch to Main, so the listener only ever sees a result
            // that has already been logged.
            metricsLog.logResult(requestId, leaderboardName, service, detail, status.name)
            withContext(Dispatchers.Main) {
                listener.onResult(Leaderboards.Result(payload, status, leaderboardName))
            }
        }
    }

    fun fetchLeaderboard(
        leaderboardName: String,
        requestId: String,
        service: LeaderboardService,
        callback: Leaderboards.Callback,
        option: LeaderboardOption
    ) {
        scope.launch {
            val response: Leaderboards.Response
            try {
                // A name of length zero yields INVALID_ARGUMENT, and the callback gets a null
                // message and null details without any lookup being made.
                val status = validate(leaderboardName)
                if (status != MetricStatus.OK) {
                    deliver(requestId, null, service, callback, leaderboardName, status)
                    return@launch
                }
                // Only CURRENT uses CurrentLookup; every other option uses Lookup. The cast covers
                // whichever branch ran, so a result that is not a Response throws here and is
                // handled by the catch below.
                response = if (option == LeaderboardOption.CURRENT) {
                    CurrentLookup(requestId, leaderboardName, leaderboardsApi).execute()
                } else {
                    Lookup(requestId, leaderboardName, leaderboardsApi).execute()
                } as Leaderboards.Response
            } catch (e: Exception) {
                // Failed lookups are mapped to a status, logged and still reported to the caller.
                val status = LeaderboardError.statusOf(e)
                // The message joins service and name with a space.
                logError(requestId, status, "$service $leaderboardName", e)
                deliver(requestId, null, service, callback, leaderboardName, status)
                return@launch
            }
            // The lookup's own status is passed on, so a non-OK response still reaches the
            // callback along with its message and details.
            deliver(
                requestId,
                response.message,
                service,
                callback,
                leaderboardName,
                response.status,
                response.details
            )
        }
    }

    private fun validate(leaderboardName: String): MetricStatus =
        if (leaderboardName.isEmpty()) MetricStatus.INVALID_ARGUMENT else MetricStatus.OK

    private fun logError(requestId: String, status: MetricStatus, message: String, error: Throwable) {
        metricsLog.logError(requestId, status.name, message, error)
    }

    private suspend fun deliver(
        requestId: String,
        message: String?,
        service: LeaderboardService,
        callback: Leaderboards.Callback,
        leaderboardName: String,
        status: MetricStatus,
        details: LeaderboardDetails? = null
    ) {
        // deliver suspends until the callback returns on the main thread.
        withContext(Dispatchers.Main) {
            callback.onComplete(status, message, details)
        }
    }
}
