package com.netflix.mediaclient.service.nrts.model

import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import org.json.JSONObject

/** An event of a subscribed topic. */
sealed class NrtsEvent(val topic: NrtsTopic) {
    /** The subscription the event belongs to. */
    val request: NrtsTopic get() = topic

    /** An event that carries the topic's data. */
    sealed class TopicEvent(topic: NrtsTopic, val topicData: EventPayload) : NrtsEvent(topic)

    /** One "data" message of the subscription [subscriptionId], as of [updatedAt]. */
    class Data(val subscriptionId: String, val updatedAt: Long, event: EventPayload, topic: NrtsTopic) :
        TopicEvent(topic, event) {
        /** The version the subscription has seen: a resubscription asks for what came after it. */
        fun eTag(): Long = updatedAt

        override fun toString(): String = "Data($subscriptionId, ${topic.name}, $updatedAt, $topicData)"
    }

    /** The server ended the topic. */
    class Close(topic: NrtsTopic) : NrtsEvent(topic) {
        override fun toString(): String = "Close(${topic.name})"
    }
}

/** A data message's payload. */
class EventPayload(private val json: JSONObject) {
    fun toJson(): JSONObject = json

    override fun toString(): String = json.toString()
}

// The topic, its events, the subscription answers and the connection under the names SubscriptionManager uses.
typealias SubscribeRequest = NrtsTopic

typealias SubscriptionUpdate = NrtsEvent

typealias SubscriptionEvent = com.netflix.mediaclient.service.nrts.topics.SubscribeResult

typealias SubscriptionState = com.netflix.mediaclient.service.nrts.api.NrtsStatus
