package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

interface NetflixPlatform {

    /**
     * How the start ended; null while it runs.
     */
    fun status(): Status?
    fun agentsReadySummary(): String
    fun refresh()
    fun describe(): String
    /**
     * Suspending counterpart to status(). Callers need a coroutine.
     */
    suspend fun fetchStatus(): Status
    fun isEnabled(): Boolean
    fun release()

    fun setListener(listener: InitializationListener)

    // The names the access service, the SDK's starter (NetflixSdkImpl) and the automation commands call.

    /** The platform's agents. */
    fun serviceRegistry(): AgentRepository

    val agentRegistry: AgentRepository get() = serviceRegistry()

    fun agentRegistry(): AgentRepository = serviceRegistry()

    /** [fetchStatus]: waits for the start to end. */
    suspend fun initialize(): Status = fetchStatus()

    fun isInitialized(): Boolean = status()?.isSuccess() == true

    /** Checks that the start ended well, before its agents are read. */
    fun ensureActiveAgent() {
        check(isInitialized()) { "the platform's start has not ended well: ${status()}" }
    }

    /** The signed-in profile's id, null when none is. */
    val currentUserProfileId: String?
        get() = serviceRegistry().getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)?.getCurrentProfileGuid()
}
