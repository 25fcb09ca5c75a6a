package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A simple listener that resumes the continuation with the status of an [Agent]
 */
internal class AgentStatusListener(
        private val continuation: CancellableContinuation<Status>
) : AgentReadyListener<Agent> {
    /**
     * The agent argument is not used; only the fact of readiness matters.
     */
    override fun onReady(agent: Agent) {
        continuation.resume(CommonStatus.mSuccess)
    }

    /**
     * Failure carries no cause, so a fixed ERR_NF_SERVICE_INIT is used.
     */
    override fun onFailed() {
        continuation.resume(CommonStatus.ERR_NF_SERVICE_INIT)
    }
}
