/*
 * Holds the SDK's agents in a name-keyed map and shares a visibility tracker, the store and a
 * background thread with them. Agents are looked up by exact name or by the first one that is an
 * instance of a requested class. addAgentReadyListener builds on the class lookup and hands the
 * listener to that agent. Building the repository starts the thread and registers the tracker for
 * activity lifecycle callbacks.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.android.app.AppVisibilityTracker
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.create
import com.netflix.nfgsdk.visibility.SdkUiVisibility

internal class AgentRepositoryImpl(clientContext: PlatformClientContext, agentList: List<Agent>) :
    AgentRepository {

    /**
     * With associateBy, a later agent with the same name replaces an earlier one. The map keeps
     * insertion order, so type lookups scan agents in list order.
     */
    private val agents: MutableMap<String, Agent> =
        agentList.associateBy { it.getAgentName() }.toMutableMap()
    /**
     * The one instance answers both getAppLifecycleState and getActivityTracker.
     */
    private val lifecycleCallbacks: AppVisibilityTracker = AppVisibilityTracker()
    private val ngpStore: NgpStoreApi = NgpStoreApi.create(clientContext, this)
    private val handlerThread: HandlerThread = HandlerThread("nfagent")

    init {
        // The thread is started here, so callers of getHandlerThread can use its looper right
        // away.
        handlerThread.start()
        (clientContext.getContext() as Application).registerActivityLifecycleCallbacks(
            lifecycleCallbacks
        )
    }

    override fun getAppLifecycleState(): AppStateTracker {
        return lifecycleCallbacks
    }

    override fun getNgpStore(): NgpStoreApi {
        return ngpStore
    }

    override fun getHandlerThread(): HandlerThread {
        return handlerThread
    }

    override fun clearAgents() {
        // After this, both lookups return null and addAgentReadyListener throws for every class.
        agents.clear()
    }

    override fun getActivityTracker(): SdkUiVisibility {
        return lifecycleCallbacks
    }

    override fun getAgent(name: String): Agent? {
        return agents[name]
    }

    /**
     * If several agents match the class, for example a subclass and its parent, the first in list
     * order is returned.
     */
    override fun <T : Agent?> getAgent(clazz: Class<T>): T? {
        val agent =
            agents.values.firstOrNull { clazz.isInstance(it) }
                ?: return null
        return agent as T?
    }

    override fun <T : Agent> addAgentReadyListener(
        clazz: Class<T>,
        listener: AgentReadyListener<in T>
    ) {
        val agent = getAgent(clazz)
        // Throws IllegalStateException, naming the class, when no agent matches.
        checkNotNull(agent) { "Agent is not supported: " + clazz.simpleName }
        Log.d(
            "nf_AgentRepositoryImpl",
            "Adding listener " + listener + " to agent " + agent.getAgentName()
        )
        @Suppress("UNCHECKED_CAST")
        (agent.addListener(listener as AgentReadyListener<Agent>))
    }

    companion object
}
