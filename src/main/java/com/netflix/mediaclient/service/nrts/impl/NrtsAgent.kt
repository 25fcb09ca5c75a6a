/*
 * Exposes the NRTS service to the app as an agent. Every subscribe, unsubscribe, status and event
 * call is forwarded to one lazily built NrtsSessionManager, which reaches the WebSocket agent
 * through an NrtsSessionAdapter. The agent is also a coroutine scope. By default that scope runs
 * on the IO dispatcher with a supervisor job, so one failed child coroutine does not cancel its
 * siblings.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsMessage
import com.netflix.mediaclient.service.nrts.api.NrtsService
import com.netflix.mediaclient.service.nrts.api.NrtsStatus
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * An internal agent handling and routing NRTS events.
 *
 */
internal class NrtsAgent(
    context: PlatformClientContext,
    feedbackMessages: List<String>,
    config: NrtsConfig,
    clLogger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob(),
) : BaseAgent(context, feedbackMessages, clLogger), CoroutineScope, NrtsService {

    private val enabled: Boolean = config.enabled
    /**
     * Built on first access, normally in doInit. The adapter it receives looks up the WebSocket
     * agent through this agent's repository, and the agent itself is passed as well.
     */
    private val agent: NrtsSessionManager by lazy {
        NrtsSessionManager(NrtsSessionAdapter(this), config, this)
    }

    /**
     * The session manager is started before OK is reported. If start throws, initCompleted is
     * never reached.
     */
    override fun doInit() {
        Log.debug(TAG, "doInit ${hashCode()}")
        agent.start()
        initCompleted(CommonStatus.OK as Status)
    }

    override fun getAgentName(): String = "NrtsAgent"

    override fun unsubscribe(topic: String) {
        agent.unsubscribe(topic)
    }

    override fun subscribe(topic: NrtsTopic): Flow<NrtsMessage> = agent.subscribe(topic)

    override fun statusFlow(): Flow<NrtsStatus> = agent.statusFlow()

    override fun eventFlow(): Flow<NrtsEvent> = agent.eventFlow()

    companion object {
        private const val TAG = "nf_nrts_agent"
    }
}
