/*
 * Turns a failure in the access-result flow into one emitted error result, so collectors receive a
 * SHOW_ERROR outcome instead of the exception.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckAccessResult>.SnapshotErrorHandler(cause:Throwable){
    // Timeouts map to INIT_SERVICE_TIMEOUT, so callers can tell a slow service apart from other
    // failures.
    if (cause is TimeoutCancellationException) {
        Log.error(
            "nf_AccessServiceImpl", cause, "RequestPlayerAccess: Timed out waiting for check " +
                    "access result after 100000 ms "
        )
        emit(
            CheckAccessResult(
                playerAccess = AccessStatus.SHOW_ERROR,
                accountProfileStatus = NetflixStatus(StatusCode.INIT_SERVICE_TIMEOUT)
            )
        )
    } else {
        // Every other throwable, including other cancellations, is logged and reported as
        // INTERNAL_ERROR.
        Log.error(
            "nf_AccessServiceImpl",
            cause,
            "Unexpected exception waiting for first " +
                    "checkAccessResult in requestPlayerAccess"
        )
        emit(
            CheckAccessResult(
                playerAccess = AccessStatus.SHOW_ERROR,
                accountProfileStatus = NetflixStatus(StatusCode.INTERNAL_ERROR)
            )
        )
    }
}
