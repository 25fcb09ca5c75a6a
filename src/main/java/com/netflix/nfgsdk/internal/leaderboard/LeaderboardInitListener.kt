/*
 * Forwards service initialization results to a LeaderboardManager: on success it stores the
 * delivered UserAgent on the manager, and on failure it only logs.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitializationListener as ServiceInitListener
import com.netflix.mediaclient.service.user.UserAgent

private const val LOG_TAG = "nf_leaderboard"

class LeaderboardInitListener internal constructor(private val metrics: LeaderboardManager) : ServiceInitListener {

    override fun onInitialized(userAgent: UserAgent) {
        metrics.userAgent = userAgent
        Log.debug(LOG_TAG, "onInitialized")
    }

    /**
     * On failure the manager's userAgent is left as it was, and only the status is logged.
     */
    override fun onInitializationFailed(status: Status) {
        Log.error(LOG_TAG, "onInitializationFailed $status")
    }
}
