/*
 * Maps the session-manager calls onto SubscriptionManager. Starting resets it and unsubscribing
 * removes a topic by its name. The status and event flows are its states and events, returned as
 * they are.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsStatus
import com.netflix.mediaclient.service.nrts.subscription.SubscriptionListener
import com.netflix.mediaclient.service.nrts.subscription.SubscriptionManager
import kotlinx.coroutines.flow.Flow

/** The session manager NrtsAgent starts: the topic subscriptions over the NRTS controller. */
internal typealias NrtsSessionManager = SubscriptionManager

internal typealias NrtsEventListener = SubscriptionListener

internal fun NrtsSessionManager.start() = reset()

internal fun NrtsSessionManager.unsubscribe(topic: String) = removeTopic(topic)

internal fun NrtsSessionManager.statusFlow(): Flow<NrtsStatus> = states

internal fun NrtsSessionManager.eventFlow(): Flow<NrtsEvent> = events
