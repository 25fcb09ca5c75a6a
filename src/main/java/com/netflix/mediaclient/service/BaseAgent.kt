/*
 * Provides a base for service agents that run a one-time asynchronous initialization, record its
 * resulting Status and report it to a callback and to ready listeners. init launches doInit on the
 * agent's coroutine scope, and any throwable it raises is logged and turned into an INIT_FAILURE
 * passed to initCompleted. Only initCompleted stores the status, so isReady, isFailed and the
 * listener queue all depend on it being called once doInit finishes. Dependencies are tracked as a
 * name-to-flag map that addDependencyResolved flips, and network work goes through the
 * NetworkAgent looked up in agentRepository.
 */
package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeProvider
import com.netflix.games.performance.crashreporting.CrashReporterFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.BuildConfig
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * Coroutines started with plain launch use coroutineContext, which defaults to
 * Dispatchers.Default, so doInit runs off the caller's thread unless a subclass passes another
 * context.
 */
abstract class BaseAgent(
    final override val clientContext: PlatformClientContext,
    final override val dependencies: List<String>,
    val clLogger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.Default
) : Agent, CoroutineScope {

    private val crashReporter = CrashReporterFactory.create()
    /**
     * Stays null until initCompleted runs; while null, isReady and isFailed both return false,
     * which is how "still initializing" is represented.
     */
    private var initializationStatus: Status? = null
    private var initCalled = false
    private var initializationCallback: InitializationCallback? = null
    /**
     * Every declared dependency starts unresolved; for example, dependencies ["a", "b"] give
     * {a=false, b=false}.
     */
    private var dependenciesStatus: MutableMap<String, Boolean> = dependencies.associateWith { false }.toMutableMap()
    var context: Context = clientContext.getContext()
    /**
     * Guarded by its own monitor; initCompleted notifies every queued listener and then clears the
     * list.
     */
    internal var readyListeners: MutableList<AgentReadyListener<in Agent>> = ArrayList()
    val pkgName: String = context.packageName
    open val isMandatory: Boolean = true
    internal var initializationStartTimeInMs: Long = 0L
    /**
     * Must be assigned before destroy, addDataRequest or getGraphQLRepository run, or lateinit
     * access throws UninitializedPropertyAccessException.
     */
    open lateinit var agentRepository: AgentRepository

    override val isInitCalled: Boolean
        get() = initCalled

    protected open fun setInitCalled(value: Boolean) {
        initCalled = value
    }

    /**
     * Synchronized so that two concurrent calls cannot both pass the isInitCalled check; a
     * repeated call throws in debug builds and otherwise just returns.
     */
    @Synchronized
    fun init(callback: InitializationCallback?) {
        Log.d(TAG, "Request to init agent: ${getAgentName()}")
        if (isInitCalled) {
            val e = IllegalStateException(getAgentName() + " init already called!")
            if (BuildConfig.isDebugEnabled()) {
                throw e
            }
            return
        }
        setInitCalled(true)
        initializationCallback = callback
        // init returns at once, and the result arrives later through initCompleted.
        launch {
            Log.d(TAG, "Initializing agent: ${getAgentName()}")
            initializationStartTimeInMs = TimeProvider.currentTimeMillis()
            try {
                doInit()
            } catch (e: Throwable) {
                val errMsg = "Failed to initialize agent ${getAgentName()}"
                crashReporter.leaveBreadcrumb("$errMsg, Throwable=${e.message}")
                crashReporter.logHandledException(e)
                Log.logThrowable(TAG, e, errMsg)
                val status: Status = CommonStatus.INIT_FAILURE
                clLogger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.drm,
                        null,
                        ErrorDetails(
                            status.getStatusCode().name,
                            status.getStatusCode().getValue().toString(),
                            true,
                            Log.getStackTraceString(e),
                            arrayOf(errMsg)
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId(),
                        NetflixPlatformProvider.getGameSdkType(),
                        null
                    )
                )
                // Routing the failure through initCompleted stores the error status, so the
                // callback and queued listeners get their failure notifications.
                initCompleted(status)
            }
        }
    }

    @Synchronized
    fun initCompleted(res: Status) {
        initializationStatus = res
        val initializationEndTimeInMs: Long = TimeProvider.clock.now()
        // Example: a start of 1000 and an end of 1250 log took=250.
        val timeTakenForInitialization: Long = initializationEndTimeInMs - initializationStartTimeInMs
        if (res.getStatusCode().isError()) {
            val errMsg = "Failed to initialize agent ${getAgentName()}, status=${res.getStatusCode().name}"
            Log.e(TAG, errMsg)
            crashReporter.leaveBreadcrumb(errMsg)
        }
        Log.d(TAG, "${getAgentName()} InitComplete errorCode=${res.getStatusCode().getValue()} took=$timeTakenForInitialization")
        // The callback runs on the main thread and is not cleared, so each further initCompleted
        // call would invoke it again.
        initializationCallback?.let {
            launch(Dispatchers.Main) {
                it.onInitCompleted(this@BaseAgent, res)
            }
        }
        // The lock on this is already held here, then readyListeners is locked, which is the same
        // order addListener uses.
        synchronized(readyListeners) {
            readyListeners.forEach {
                alertListener(it)
            }
            readyListeners.clear()
        }
    }

    private fun alertListener(listener: AgentReadyListener<in Agent>) {
        if (isReady()) {
            launch(Dispatchers.Main) {
                listener.onReady(this@BaseAgent)
            }
            return
        }
        if (isFailed()) {
            launch(Dispatchers.Main) {
                listener.onFailed()
            }
            return
        }
        // Reached only when the stored status reports neither success nor error.
        throw IllegalArgumentException("Invalid state!")
    }

    @Throws(JSONException::class)
    protected abstract fun doInit()

    open fun destroy() {
        Log.d(TAG, "Destroying ${getAgentName()} agent")
        agentRepository.clearAgents()
    }

    override fun isReady(): Boolean = synchronized(this) {
        initializationStatus?.isSuccess() ?: false
    }

    private fun isFailed(): Boolean = synchronized(this) {
        initializationStatus?.isError() ?: false
    }

    /**
     * With no declared dependencies this returns true immediately; otherwise it returns true only
     * if every flag in dependenciesStatus is true.
     */
    open fun areAllDependenciesResolved(): Boolean {
        synchronized(this) {
            if (dependencies.isNotEmpty()) {
                Log.d(TAG, "areAllDependenciesResolved:: ${dependencies.size} dependencies exist ${dependenciesStatus.size} for ${getAgentName()}, hashcode ${hashCode()}")
                for (e in dependenciesStatus) {
                    Log.d(TAG, "areAllDependenciesResolved::  Agent ${getAgentName()}: dependency: ${e.key}, initialized: ${e.value}")
                }
                return dependenciesStatus.values.all { it }.also {
                    Log.d(TAG, "areAllDependenciesResolved:: for ${getAgentName()} $it")
                }
            } else {
                Log.d(TAG, "areAllDependenciesResolved:: no dependencies")
                return true
            }
        }
    }

    @Synchronized
    override fun addDependencyResolved(serviceAgentName: String): Boolean = if (isDependency(serviceAgentName)) {
        dependenciesStatus[serviceAgentName] = true
        areAllDependenciesResolved()
    } else {
        throw IllegalArgumentException("$serviceAgentName is not dependency of service agent: ${getAgentName()}")
    }

    /**
     * The agent's own name is excluded case-insensitively, while matching against dependencies is
     * case-sensitive, so "Net" does not match a dependency "net".
     */
    open fun isDependency(serviceAgentName: String?): Boolean {
        serviceAgentName?.takeIf { !it.equals(getAgentName(), ignoreCase = true) }?.let { name ->
            dependencies.forEach { dep ->
                if (name == dep) return true
            }
        }
        return false
    }

    override fun addListener(listener: AgentReadyListener<in Agent>) {
        if (isReady()) {
            launch(Dispatchers.Main) { listener.onReady(this@BaseAgent) }
        } else if (isFailed()) {
            launch(Dispatchers.Main) { listener.onFailed() }
        } else {
            // Not initialized yet: queue the listener, but notify it directly if init finished meanwhile
            launch(Dispatchers.Default) {
                synchronized(this@BaseAgent) {
                    synchronized(readyListeners) {
                        // ArrayList.add returns true, so the isReady check decides this branch; a
                        // listener added while init is still pending stays queued for
                        // initCompleted.
                        if (readyListeners.add(listener) && isReady()) {
                            listener.onReady(this@BaseAgent)
                            readyListeners.remove(listener)
                        } else if (isFailed()) {
                            readyListeners.remove(listener)
                            launch(Dispatchers.Main) { listener.onFailed() }
                        }
                    }
                }
            }
        }
    }

    protected fun addDataRequest(request: NetflixDataRequest) {
        // Throws when no NetworkAgent is registered, instead of dropping the request.
        val networkAgent = agentRepository.getAgent(NetworkAgent::class.java)
        if (networkAgent == null) throw IllegalStateException("NetworkAgent not found!")
        networkAgent.addRequest(request)
    }

    override fun getGraphQLRepository(): GraphQLClient {
        val networkAgent = agentRepository.getAgent(NetworkAgent::class.java)
        // Throws when the repository has no NetworkAgent or when that agent returns null.
        return networkAgent?.getGraphQLRepository() ?: throw IllegalStateException("Network agent not initialized")
    }

    companion object {
        const val TAG = "nf_agent"
        private const val FAILED_TO_INITIALIZE_AGENT = "Failed to initialize agent"
    }
}
