package com.netflix.mediaclient.service

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts the agents along their dependency graph (those without dependencies first, each
 * dependent once all of its dependencies are ready, see [NetflixPlatformImplAgentCallback]) and
 * tells the init listeners once every agent is ready or one failed.
 */
class NetflixPlatformImpl internal constructor(
    private val clientContext: PlatformClientContext,
    private val agents: List<Agent>,
    agentsToInitOnError: List<Agent>,
    private val agentRepository: AgentRepository,
) : NetflixPlatform {
    internal val agentInitializer: AgentInitializer = AgentInitializer(agents, agentsToInitOnError)
    internal val mHandler: Handler = Handler(Looper.getMainLooper())
    private val initListeners: MutableList<InitializationListener> = CopyOnWriteArrayList()
    private val agentCallback = NetflixPlatformImplAgentCallback(this)
    private val networkChangeReceiver = NetflixPlatformImplNetworkChangeReceiver(this)

    /** How each agent's init ended, by agent name, as the agents report it. */
    private val agentStatuses: MutableMap<String, Status> = java.util.concurrent.ConcurrentHashMap()

    /** Null until the start has ended. */
    @Volatile
    private var initStatus: Status? = null

    /** After a network change, checks whether the agents have all become ready meanwhile. */
    internal val agentTimeoutChecker = Runnable {
        if (initStatus == null) {
            Log.d(TAG, "agentTimeoutChecker: start not ended, checking agents")
            checkIfDone()
        }
    }

    init {
        agentInitializer.validateDependencies()
        agentInitializer.validateAgentsToInitOnError()
        agents.filterIsInstance<BaseAgent>().forEach { it.agentRepository = agentRepository }
    }

    /** Starts the agents without dependencies; the others start as their dependencies get ready. */
    internal fun start() {
        @Suppress("DEPRECATION")
        clientContext.getContext().registerReceiver(
            networkChangeReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        for (agent in agentInitializer.getInitialAgents()) {
            Log.d(TAG, "Service agent initialization started: " + agent.getAgentName())
            (agent as BaseAgent).init(agentCallback)
        }
    }

    fun getAgentRepository(): AgentRepository = agentRepository

    /** The screens' name for [getAgentRepository]. */
    fun getServiceRegistry(): AgentRepository = agentRepository

    override fun serviceRegistry(): AgentRepository = agentRepository

    fun <T : Agent?> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        @Suppress("UNCHECKED_CAST")
        agentRepository.addAgentReadyListener(clazz as Class<Agent>, listener as AgentReadyListener<in Agent>)
    }

    /**
     * A successful status lets the caller go on with the dependents (false). A failed one ends
     * the start: the agents kept for errors start and the listeners are told the failure (true).
     */
    internal fun handleAgentFailure(agent: Agent, status: Status, callback: InitializationCallback): Boolean {
        agentStatuses[agent.getAgentName()] = status
        if (status.isSuccess()) return false
        Log.e(TAG, "Service agent failed to initialize: " + agent.getAgentName())
        for (errorAgent in agentInitializer.getAgentsToInitOnError()) {
            if (!errorAgent.isInitCalled) (errorAgent as BaseAgent).init(callback)
        }
        finish(status)
        return true
    }

    /** Ends the start with success once every agent is ready. */
    internal fun checkIfDone() {
        if (initStatus == null && agentInitializer.allReady()) {
            finish(CommonStatus.mSuccess)
        }
    }

    private fun finish(status: Status) {
        val listeners = synchronized(this) {
            if (initStatus != null) return
            initStatus = status
            initListeners.toList()
        }
        mHandler.removeCallbacks(agentTimeoutChecker)
        Log.d(TAG, "Platform start ended, status=" + status.getStatusCode().name)
        for (listener in listeners) notify(listener, status)
    }

    private fun notify(listener: InitializationListener, status: Status) {
        val userAgent = agentRepository.getAgent(UserAgent::class.java)
        if (status.isSuccess() && userAgent != null) {
            listener.onInitialized(userAgent)
        } else {
            listener.onInitializationFailed(if (status.isSuccess()) CommonStatus.ERR_NF_SERVICE_INIT else status)
        }
    }

    /** A listener added after the start ended is told at once. */
    override fun setListener(listener: InitializationListener) {
        val status = synchronized(this) {
            initListeners.add(listener)
            initStatus
        }
        status?.let { notify(listener, it) }
    }

    internal fun removeInitListener(listener: InitializationListener) {
        initListeners.remove(listener)
    }

    override fun status(): Status? = initStatus

    /** Suspends until the start has ended and gives its status. */
    override suspend fun fetchStatus(): Status = suspendCancellableCoroutine { continuation ->
        val listener = NetflixPlatformImplInitListener(continuation, this)
        continuation.invokeOnCancellation(NetflixPlatformImplCancelHandler(this, listener))
        setListener(listener)
    }

    override fun isEnabled(): Boolean = initStatus?.isSuccess() ?: false

    /** Checks again whether the start can end, as after a network change. */
    override fun refresh() {
        mHandler.post(agentTimeoutChecker)
    }

    /** How many agents are ready, of how many. */
    override fun agentsReadySummary(): String = "${agents.count { it.isReady() }}/${agents.size} agents ready"

    /**
     * The start's status and each agent (those kept for errors too) with its state: ready, failed
     * with its status, starting (init called, not ended) or waiting (not started).
     */
    override fun describe(): String =
        (agents + agentInitializer.getAgentsToInitOnError()).joinToString(
            prefix = "NetflixPlatform[status=${initStatus?.getStatusCode()?.name ?: "starting"}; ",
            postfix = "]"
        ) { agent ->
            val status = agentStatuses[agent.getAgentName()]
            agent.getAgentName() + "=" + when {
                agent.isReady() -> "ready"
                status != null -> "failed(" + status.getStatusCode().name + ")"
                agent.isInitCalled -> "starting"
                else -> "waiting"
            }
        }

    /** Stops listening for network changes and lets go of the agents. */
    override fun release() {
        mHandler.removeCallbacks(agentTimeoutChecker)
        clientContext.getContext().unregisterReceiver(networkChangeReceiver)
        agentRepository.clearAgents()
    }

    companion object {
        private const val TAG = "nf_NetflixPlatformImpl"
    }
}
