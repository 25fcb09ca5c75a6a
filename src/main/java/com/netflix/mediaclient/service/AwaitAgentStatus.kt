/*
 * Suspends the caller until the agent reports ready, which resumes with success, or failed, which
 * resumes with ERR_NF_SERVICE_INIT.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun <T : Agent> T.awaitAgentStatus(): Status = suspendCancellableCoroutine { continuation ->
    val agent = this

    // attach a listener to the agent
    agent.addListener(AgentStatusListener(continuation))
}
