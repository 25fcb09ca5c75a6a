package com.netflix.mediaclient.service.nrts.subscription

import com.netflix.mediaclient.service.nrts.impl.NrtsConfig
import com.netflix.mediaclient.service.nrts.impl.NrtsSession
import com.netflix.mediaclient.service.nrts.impl.NrtsSubscription
import com.netflix.mediaclient.service.nrts.model.SubscribeRequest
import com.netflix.mediaclient.service.nrts.model.SubscriptionUpdate
import com.netflix.mediaclient.service.nrts.impl.client.NrtsClient

/* The session's parts under the names SubscriptionManager uses: the WebSocket session, the NRTS config, the controller's calls. */

typealias ServiceConfig = NrtsSession

typealias EventSink = NrtsConfig

internal fun NrtsClient.reset() = start()

internal fun NrtsClient.add(request: SubscribeRequest) = subscribe(request)

internal fun NrtsClient.remove(request: SubscribeRequest) = unsubscribe(request)

internal typealias Subscription = NrtsSubscription

internal val Subscription.request: SubscribeRequest get() = topic

internal val Subscription.updates get() = flow

internal val Subscription.job get() = countJob

/** What the controller tells the subscription manager: a topic's update, a subscription's answer, the connection. */
interface SubscriptionListener {
    fun onUpdate(update: SubscriptionUpdate)

    fun onSubscriptionChanged(request: SubscribeRequest, subscribed: Boolean)

    fun onActiveChanged(active: Boolean)
}
