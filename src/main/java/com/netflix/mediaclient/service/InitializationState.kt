package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/**
 * How the agent's start ended, waiting for it while it runs.
 */
internal suspend fun <T : Agent> T.initializationState(): Status = awaitAgentStatus()
