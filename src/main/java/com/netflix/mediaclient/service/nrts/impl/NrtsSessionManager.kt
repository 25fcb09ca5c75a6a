package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.e.c.d.SubscribedTopic
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsMessage
import com.netflix.mediaclient.service.nrts.api.NrtsStatus
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.mediaclient.service.nrts.impl.client.NrtsController
import com.netflix.mediaclient.service.nrts.topics.SubscribeResult
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** What the controller tells the session manager. */
internal interface NrtsEventListener {
    fun onConnectionChanged(connected: Boolean)

    fun onSnapshot(topic: NrtsTopic, snapshot: SubscribedTopic)

    fun onMessage(message: NrtsMessage)
}

/**
 * Keeps the app's topic subscriptions over the NRTS controller: one flow per topic name, whose
 * subscription request goes out once the flow has a collector; routes each event to its topic's flow.
 */
internal class NrtsSessionManager(
    session: NrtsSession,
    private val config: NrtsConfig,
    private val scope: CoroutineScope,
) : NrtsEventListener {
    private val controller = NrtsController(session, config, this)
    private val subscriptions = ConcurrentHashMap<String, NrtsSubscription>()
    private val status = MutableStateFlow(NrtsStatus.DISCONNECTED)
    private val events = MutableSharedFlow<NrtsEvent>(extraBufferCapacity = 64)

    fun start() {
        if (config.enabled) controller.start() else Log.debug(TAG, "NRTS is disabled")
    }

    @Synchronized
    fun subscribe(topic: NrtsTopic): Flow<NrtsMessage> {
        subscriptions[topic.name]?.let { return it.flow.asSharedFlow() }
        val flow = MutableSharedFlow<NrtsMessage>(extraBufferCapacity = 64)
        val countJob = scope.launch {
            flow.subscriptionCount.first { it > 0 }
            controller.subscribe(topic)
        }
        subscriptions[topic.name] = NrtsSubscription(topic, flow, countJob)
        return flow.asSharedFlow()
    }

    @Synchronized
    fun unsubscribe(topic: String) {
        subscriptions.remove(topic)?.let {
            it.countJob.cancel()
            controller.unsubscribe(it.topic)
        }
    }

    fun statusFlow(): Flow<NrtsStatus> = status

    fun eventFlow(): Flow<NrtsEvent> = events

    override fun onConnectionChanged(connected: Boolean) {
        status.value = if (connected) NrtsStatus.CONNECTED else NrtsStatus.DISCONNECTED
    }

    override fun onSnapshot(topic: NrtsTopic, snapshot: SubscribedTopic) {
        events.tryEmit(if (snapshot.success) SubscribeResult.Success(topic.name) else SubscribeResult.Failure(topic.name, "not subscribed"))
    }

    override fun onMessage(message: NrtsMessage) {
        val subscription = subscriptions[message.topic.name]
        if (subscription == null) {
            Log.debug(TAG, "no subscriber for $message")
            return
        }
        subscription.flow.tryEmit(message)
    }

    private companion object {
        const val TAG = "nf_nrts_session"
    }
}
