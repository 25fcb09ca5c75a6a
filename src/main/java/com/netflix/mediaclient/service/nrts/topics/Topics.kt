package com.netflix.mediaclient.service.nrts.topics

import com.netflix.mediaclient.service.nrts.api.NrtsService
import kotlinx.coroutines.flow.Flow

/* The NRTS agent's API under the names the social parts use. */

typealias TopicClient = NrtsService

typealias TopicSubscription = com.netflix.mediaclient.service.nrts.api.NrtsTopic

typealias SubscriptionTopic = com.netflix.mediaclient.service.nrts.api.NrtsTopic

typealias TopicEvent = com.netflix.mediaclient.service.nrts.model.NrtsEvent

/** The server's answer to a subscription (the agent's event flow). */
sealed class SubscribeResult {
    class Success(val topic: String) : SubscribeResult() {
        override fun toString(): String = "Success($topic)"
    }

    class Failure(val topic: String, val reason: String) : SubscribeResult() {
        override fun toString(): String = "Failure($topic, $reason)"
    }

    companion object {
        fun Subscribed(topic: String): SubscribeResult = Success(topic)

        fun Unsubscribed(topic: String, reason: String): SubscribeResult = Failure(topic, reason)
    }
}

val NrtsService.subscribeResults: Flow<SubscribeResult> get() = eventFlow()
