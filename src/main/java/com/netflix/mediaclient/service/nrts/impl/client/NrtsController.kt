/*
 * Drives NRTS over the WebSocket session. start registers this controller as a listener, and each
 * open event marks it subscribed and sends the next pending request from the registry. A
 * MessageDispatcher matches incoming text to a handler, which calls back into
 * onSubscriptionResponse or onMessages. Those update the registry and forward snapshots and
 * messages to the event listener. subscribe and unsubscribe only change the registry, which is
 * given two send callbacks.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.api.NrtsMessage
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.mediaclient.service.nrts.impl.NrtsConfig
import com.netflix.mediaclient.service.nrts.impl.NrtsEventListener
import com.netflix.mediaclient.service.nrts.impl.NrtsSession
import com.netflix.mediaclient.service.nrts.impl.dispatch.MessageDispatcher
import com.netflix.mediaclient.service.nrts.impl.dispatch.SubscriptionResponse
import com.netflix.mediaclient.service.nrts.impl.dispatch.requestId
import com.netflix.mediaclient.service.nrts.impl.dispatch.results
import com.netflix.mediaclient.service.nrts.impl.dispatch.snapshot
import com.netflix.mediaclient.service.nrts.impl.dispatch.topicName
import com.netflix.mediaclient.service.nrts.impl.reporting.NrtsErrorReporter
import com.netflix.mediaclient.service.websocket.WebSocketClient
import com.netflix.mediaclient.service.websocket.WebSocketListener

/**
 * Facilitates:
 * - NRTS request processing
 * - notifications to agent message listeners
 * - subscription and unsubscription management
 *
 * [SubscriptionRegistry] tracks requests and maintains the state of subscriptions
 * for incoming messages
 */
internal class NrtsController(
    private val agent: NrtsSession,
    private val config: NrtsConfig,
    private val listener: NrtsEventListener
) : WebSocketListener, NrtsClient, MessageCallback {

    /**
     * True between onOpen and onClose. If start finds the socket already open, this flag is not
     * set.
     */
    private var subscribed = false
    /**
     * Both callbacks pass the text to the session's send unchanged.
     */
    private val subscriptions = SubscriptionRegistry(
        requestSubscription = ::sendSubscriptionRequest,
        subscribeToTopic = ::subscribeToTopic
    )
    /**
     * This controller is the MessageCallback the dispatcher reports parsed responses and messages
     * to.
     */
    private val requests = MessageDispatcher(this, NrtsErrorReporter)

    override fun start() {
        Log.debug(logTag, "start: NRTS ")
        // The listener is registered before the open check, so an open event that arrives later
        // still triggers the subscription send.
        agent.addListener(this)
        // If the socket opened before start, its open event has already passed, so the pending
        // request is sent here instead.
        if (agent.isOpen()) {
            // when agent is already online when nrts controller starts
            Log.debug(logTag, "start: websocket is ready, subscribe to get devices")
            subscribeToTopics()
        }
    }

    override fun isSubscribed(): Boolean = subscribed

    /**
     * Returns true whenever the dispatcher found a handler, even if that handler threw. Returns
     * false only for text no handler recognises.
     */
    override fun onMessage(message: String): Boolean {
        val recipient = requests.handlerFor(message)
        if (recipient != null) {
            try {
                recipient.handle()
            } catch (throwable: Throwable) {
                /* report unknown error and not re-throw it further */
                val builder = LogEntry()
                builder.message = "Failed to execute ${recipient.name()}"
                builder.throwable = throwable
                // No tag was set on the entry, so logTag is used. The throwable was just assigned,
                // so the debug branch is the one taken.
                val tag = builder.tag ?: logTag
                if (builder.throwable != null) {
                    Log.debug(tag, builder.throwable!!, builder.message)
                } else if (builder.message != null) {
                    Log.error(tag, builder.message!!)
                }
            }
            return true
        }
        Log.debug(logTag, " Not handling: $message")
        return false
    }

    override fun onOpen(event: WebSocketClient.OpenEvent) {
        Log.debug(logTag, "onOpen:: $event")
        // The flag is set before the listener is notified and requests are sent, so isSubscribed
        // is already true while they run.
        subscribed = true
        listener.onConnectionChanged(true)
        subscribeToTopics()
    }

    override fun onClose() {
        subscribed = false
        Log.debug(logTag, "onClose:: false")
        listener.onConnectionChanged(false)
    }

    override fun keepOpenOnBackgrounding(): Boolean = config.keepOpenTransportChannelOnBackgrounding

    override fun subscribe(topic: NrtsTopic) {
        subscriptions.add(topic)
    }

    override fun unsubscribe(topic: NrtsTopic) {
        subscriptions.remove(topic)
    }

    fun subscribeToTopic(topic: String): Boolean =
        agent.send(topic)

    /**
     * Returns the session's send result to the registry.
     */
    private fun sendSubscriptionRequest(subs: String) = agent.send(subs)

    override fun findSubscription(topic: String): Subscription? = subscriptions.find(topic)

    /**
     * The registry is updated first, so the lookup below sees the new state. Results without a
     * topic name are skipped, and a snapshot is forwarded only for topics the registry still
     * finds.
     */
    override fun onSubscriptionResponse(response: SubscriptionResponse) {
        subscriptions.update(response.requestId(), response.results())
        response.results().forEach {
            val validSnapshot = it.topicName() ?: return@forEach
            subscriptions.find(validSnapshot)?.apply {
                listener.onSnapshot(this.topic(), it.snapshot())
            }
        }
    }

    override fun onMessages(messages: List<NrtsMessage>) {
        messages.forEach { listener.onMessage(it) }
    }

    /**
     * Sends the pending subscription request, if there is one.
     */
    private fun subscribeToTopics() {
        // When no request is pending this is null and nothing is sent.
        val subscription = subscriptions.nextRequest()
        Log.debug(logTag, "subscribeToTopics: $subscription")
        if (subscription != null) {
            agent.send(subscription)
        }
    }

    private companion object : LogTag("nf_nrts_client")
}
