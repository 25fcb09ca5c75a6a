/*
 * Keeps one Subscription per SubscribeRequest, keyed by the request's hash code, and calls the
 * handler's add or remove for that request depending on whether the flow returned by subscribe has
 * collectors. The handler reports back through the SubscriptionListener overrides. onUpdate
 * forwards each update into the matching per-request flow. Subscription and activity changes are
 * emitted on events and states. Each callback emits in its own coroutine launched in scope, and
 * subscribe, removeTopic and removeSubscription synchronize on this instance.
 */
package com.netflix.mediaclient.service.nrts.subscription

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.SubscribeRequest
import com.netflix.mediaclient.service.nrts.model.SubscriptionEvent
import com.netflix.mediaclient.service.nrts.model.SubscriptionState
import com.netflix.mediaclient.service.nrts.model.SubscriptionUpdate
import com.netflix.mediaclient.service.nrts.impl.client.NrtsClient
import com.netflix.mediaclient.service.nrts.impl.client.NrtsController
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Handles topic subscriptions for the given config and publishes subscription events and state changes.
 */
class SubscriptionManager(
    config: ServiceConfig,
    private val sink: EventSink,
    private val scope: CoroutineScope
) : SubscriptionListener {
    /**
     * Passing this as the listener routes the handler's callbacks into onUpdate,
     * onSubscriptionChanged and onActiveChanged below.
     */
    private val handler: NrtsClient = NrtsController(config, sink, this)
    /**
     * Keys are request.hashCode(), so two requests with the same hash share one entry, and a later
     * subscribe gets the earlier request's flow.
     */
    private val subscriptions = ConcurrentHashMap<Int, Subscription>()

    /**
     * These flows have no buffer, so emit suspends until every current collector takes the value;
     * with no collectors the value is dropped.
     */
    private val _events = MutableSharedFlow<SubscriptionEvent>()
    private val _states = MutableSharedFlow<SubscriptionState>()

    val events: Flow<SubscriptionEvent> get() = _events
    val states: Flow<SubscriptionState> get() = _states

    fun reset() {
        handler.reset()
    }

    @Synchronized
    fun subscribe(request: SubscribeRequest): Flow<SubscriptionUpdate> {
        val sub = subscriptions[request.hashCode()]
        if (sub != null) {
            Log.debug(tag.logTag, "subscribe: subscription exist topic: $request, just return shared flow")
            return sub.updates.asSharedFlow()
        }

        // One extra slot with DROP_OLDEST means emit never suspends. A slow collector sees only
        // the newest of two pending updates.
        val updates = MutableSharedFlow<SubscriptionUpdate>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        // Example trace: collector count goes 0→1, giving true and handler.add; 1→2 is still true
        // and is filtered out; 2→0 gives false and handler.remove. dropWhile skips the initial
        // false, so remove is never called before add.
        val job = updates.subscriptionCount
                .map { count -> count > 0 }
                // Skip all subscriber events until someone subscribes to us
                .dropWhile { count -> !count }
                // Ignore duplicate events
                .distinctUntilChanged()
                // Add or remove subscription as people come and go
                .onEach { hasSubscribers ->
                    when {
                        hasSubscribers -> handler.add(request)
                        else -> handler.remove(request)
                    }
                }
                .launchIn(scope)

        // The job is stored so removeSubscription can stop watching the collector count.
        subscriptions[request.hashCode()] = Subscription(request, updates, job)
        return updates.asSharedFlow()
    }

    @Synchronized
    fun removeTopic(topic: String) {
        // Removing entries while iterating is allowed because ConcurrentHashMap iterators are
        // weakly consistent.
        subscriptions.values.forEach { sub ->
            if (sub.request.topic == topic) {
                removeSubscription(sub.request)
            }
        }
    }

    @Synchronized
    private fun removeSubscription(subscription: SubscribeRequest) {
        // handler.remove runs even when no entry was found.
        val sub = subscriptions.remove(subscription.hashCode())
        sub?.job?.cancel()
        handler.remove(subscription)
    }

    override fun onUpdate(update: SubscriptionUpdate) {
        val sub = subscriptions[update.request.hashCode()]
        if (sub != null) {
            // The emit lands in the buffered per-request flow. A Close update then removes the
            // entry, cancels its job and removes the request from the handler.
            scope.launch {
                sub.updates.emit(update)
                // Make sure we fully unsubscribe when we see an unsubscribed update
                if (update is NrtsEvent.Close) {
                    removeSubscription(update.request)
                }
            }
        } else {
            Log.error(tag.logTag, "Did not find subscription for event received for topic ${update.request}")
        }
    }

    override fun onSubscriptionChanged(request: SubscribeRequest, subscribed: Boolean) {
        scope.launch {
            val event = if (subscribed) {
                SubscriptionEvent.Subscribed(request.topic)
            } else {
                // The reason passed is always "unknown".
                SubscriptionEvent.Unsubscribed(request.topic, "unknown")
            }
            _events.emit(event)
        }
    }

    /**
     * A new state object is emitted on every call, so repeated values still reach collectors.
     */
    override fun onActiveChanged(active: Boolean) {
        scope.launch {
            val state = if (active) {
                SubscriptionState.Active()
            } else {
                SubscriptionState.Inactive()
            }
            _states.emit(state)
        }
    }

    private class SubscriptionLogTag : LogTag("nf_nrts_SubscriptionManager")

    companion object {
        private val tag = SubscriptionLogTag()
    }
}
