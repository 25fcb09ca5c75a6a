package com.netflix.mediaclient.service

import android.os.HandlerThread
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.visibility.SdkUiVisibility

/**
 * Holds the agents of one platform plus the shared store, lifecycle state, activity tracker and
 * handler thread.
 */
interface AgentRepository {
    /**
     * Find an agent by name.
     */
    fun getAgent(name: String): Agent?

    /**
     * Find an agent by type.
     */
    fun <T : Agent?> getAgent(clazz: Class<T>): T?

    /** The screens' name for [getAgent]. */
    fun <T : Agent?> getService(clazz: Class<T>): T? = getAgent(clazz)

    /**
     * Find an agent by type and register an [AgentReadyListener] on it.
     *
     * @param clazz    the class of the agent that we want to await.
     * @param listener a ready/failed listener for the agent.
     * @param <T>      the agent type.
     * @throws IllegalStateException if no agent of this type is known.
     */
    fun <T : Agent> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>)

    /**
     * Retrieve the store.
     */
    fun getNgpStore(): NgpStoreApi

    /**
     * Retrieve the activity lifecycle callbacks registered by the SDK.
     */
    fun getAppLifecycleState(): AppStateTracker

    fun getActivityTracker(): SdkUiVisibility
    /**
     * In AgentRepositoryImpl this thread is started during construction, before any caller can
     * obtain it.
     */
    fun getHandlerThread(): HandlerThread

    /**
     * Clear all agents held by this repository.
     */
    fun clearAgents()

    // The names the access service, the SDK's starter and the automation commands call.

    fun <T : Agent?> get(clazz: Class<T>): T? = getAgent(clazz)

    fun <T : Agent?> findAgent(clazz: Class<T>): T? = getAgent(clazz)

    fun findAgentByName(name: String): Agent? = getAgent(name)

    val appState: AppStateTracker get() = getAppLifecycleState()

    fun foregroundMonitor(): com.netflix.mediaclient.android.app.ForegroundMonitor =
        com.netflix.mediaclient.android.app.ForegroundMonitor(getAppLifecycleState())
}
