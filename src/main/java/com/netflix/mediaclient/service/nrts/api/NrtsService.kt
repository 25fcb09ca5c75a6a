package com.netflix.mediaclient.service.nrts.api

import kotlinx.coroutines.flow.Flow

/**
 * NRTS (real-time topics over the push WebSocket): subscribe to a topic with its parameters and
 * collect its events. The social parts reach it as TopicClient.
 */
interface NrtsService {
    /** The events of [topic]; the subscription request goes out once the flow is collected. */
    fun subscribe(topic: NrtsTopic): Flow<NrtsMessage>

    /** Drops the subscriptions to the topic named [topic]. */
    fun unsubscribe(topic: String)

    /** Whether NRTS is connected (its WebSocket open). */
    fun statusFlow(): Flow<NrtsStatus>

    /** The server's answer to each subscription. */
    fun eventFlow(): Flow<NrtsEvent>

    /** What a client of the topics implements. */
    interface Callbacks
}

/** A topic to subscribe to: its name and its parameters (for the social topics, the player). */
class NrtsTopic(val topic: String, val payload: NrtsParameterValue) {
    val name: String get() = topic

    /** A subscription's topic, read as subscription.topic(). */
    operator fun invoke(): NrtsTopic = this

    override fun equals(other: Any?): Boolean = other is NrtsTopic && topic == other.topic && payload == other.payload

    override fun hashCode(): Int = 31 * topic.hashCode() + payload.hashCode()

    override fun toString(): String = "NrtsTopic($topic, $payload)"
}

/** A topic's parameters. */
interface NrtsParameterValue

enum class NrtsStatus {
    CONNECTED, DISCONNECTED;

    companion object {
        fun Active() = CONNECTED

        fun Inactive() = DISCONNECTED
    }
}

/** The server's answer to a subscription. */
typealias NrtsEvent = com.netflix.mediaclient.service.nrts.topics.SubscribeResult

/** A topic's event as subscribers receive it. */
typealias NrtsMessage = com.netflix.mediaclient.service.nrts.model.NrtsEvent
