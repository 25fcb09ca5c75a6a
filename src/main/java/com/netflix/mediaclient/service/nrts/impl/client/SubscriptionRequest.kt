package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.e.c.c.SubscriptionEnvelope
import com.netflix.mediaclient.service.nrts.impl.JsonNrtsParameters
import com.netflix.mediaclient.service.nrts.impl.StringNrtsParameters
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/** One subscribe operation: its id and the subscriptions it asks for, as the message sent. */
class SubscriptionRequest(val operationId: String, val subscriptions: List<Subscription>) {
    val serialized: String
        get() = SubscriptionEnvelope(operationId, subscriptions.map {
            Topic(it.topic.name, parameters(it), it.updatedAt)
        }).encode()

    private fun parameters(subscription: Subscription): JsonElement = when (val value = subscription.topic.payload) {
        is JsonNrtsParameters -> Json.parseToJsonElement(value.json.toString())
        is StringNrtsParameters -> value.valueAsString()?.let { JsonPrimitive(it) } ?: JsonNull
        else -> throw IllegalArgumentException("Not supported implementation ${value.javaClass.name}")
    }
}

/** How many results of a response match the subscriptions: the smaller count. */
object SubscriptionMerger {
    fun merge(results: List<*>, subscriptions: List<Subscription>): Int = minOf(results.size, subscriptions.size)
}

/* How the registry and the message handlers use a subscription and the subscription manager. */

fun Subscription.updateETag(eTag: Long) {
    updatedAt = eTag
}

internal fun SubscriptionRegistry(requestSubscription: (String) -> Boolean, subscribeToTopic: (String) -> Boolean) =
    SubscriptionManager(requestSubscription, subscribeToTopic)

internal fun SubscriptionManager.add(topic: com.netflix.mediaclient.service.nrts.api.NrtsTopic) = subscribe(topic)

internal fun SubscriptionManager.remove(topic: com.netflix.mediaclient.service.nrts.api.NrtsTopic) = unsubscribe(topic)

internal fun SubscriptionManager.find(subscriptionId: String): Subscription? = findBySubscriptionId(subscriptionId)

internal fun SubscriptionManager.update(operationId: String, results: List<com.netflix.mediaclient.service.nrts.impl.response.SubscriptionResult>) =
    onSubscriptionsAdded(operationId, results)

internal fun SubscriptionManager.nextRequest(): String? = getSubscriptionRequestForAllSubscribedTopics()

/** What the controller offers the session manager. */
internal interface NrtsClient {
    fun start()

    fun isSubscribed(): Boolean

    fun subscribe(topic: com.netflix.mediaclient.service.nrts.api.NrtsTopic)

    fun unsubscribe(topic: com.netflix.mediaclient.service.nrts.api.NrtsTopic)
}

/** The controller's share of the parsed messages. */
internal typealias MessageCallback = com.netflix.mediaclient.service.e.c.c.SubscriptionListener
