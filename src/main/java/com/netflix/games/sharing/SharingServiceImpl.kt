/*
 * Opens the share modal on behalf of the game after checking that the user agent is ready and has
 * a profile, and logs the attempt through ShareMetrics.
 */
package com.netflix.games.sharing

import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clock
import com.netflix.games.service.BaseService
import com.netflix.games.service.ServiceContext
import com.netflix.games.sharing.impl.ShareModalHost
import com.netflix.mediaclient.service.initializationState
import com.netflix.mediaclient.service.user.UserAgent

import java.util.UUID

internal class SharingServiceImpl(
    private val userAgent: UserAgent,
    override val context: ServiceContext,
    private val metrics: ShareMetrics = ShareMetricsImpl(),
    override val tag: String = TAG
) : BaseService, ShareModalHost {

    /**
     * The start event is logged before any check runs, so even a request that fails early has a
     * start event. On success, the start time and requestId are passed to the UI call, and no end
     * event is logged here.
     */
    override suspend fun showShareModal(config: ShareModalConfig) {
        val initResult = userAgent.initializationState()
        val requestId = UUID.randomUUID().toString()
        val start = Clock.timeSource.now()
        metrics.logModalShown(config, requestId)

        // An initialization failure reports its status code's name, and a missing profile guid
        // reports the error string for code -3.
        val failureReason = when {
            !initResult.isSuccess() -> initResult.getStatusCode().name
            userAgent.getCurrentProfileGuid() == null -> ErrorCodes.getErrorString(-3)
            else -> {
                userAgent.clientContext.uiApi.showShareModal(config, start, requestId)
                null
            }
        }

        // A failure is reported with the default share result.
        failureReason?.let {
            // The elapsed time is measured from the timestamp taken before the modal-shown event
            // was logged.
            metrics.logModalResult(null, it, Clock.timeSource.now() - start, requestId)
        }
    }

    companion object {
        private const val TAG = "SharingServiceImpl"
    }
}
