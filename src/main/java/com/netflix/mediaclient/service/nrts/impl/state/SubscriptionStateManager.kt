package com.netflix.mediaclient.service.nrts.impl.state

import com.netflix.mediaclient.service.nrts.impl.client.Subscription
import com.netflix.mediaclient.service.nrts.model.NrtsEvent

/** The subscriptions a data message is matched to, and where its events go. */
interface SubscriptionStateManager {
    fun findSubscription(subscriptionId: String): Subscription?

    fun onMessages(messages: List<NrtsEvent>)

    fun notifyEvents(events: List<NrtsEvent>) = onMessages(events)
}
