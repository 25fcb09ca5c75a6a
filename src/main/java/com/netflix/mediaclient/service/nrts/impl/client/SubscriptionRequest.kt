package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.e.c.c.JsonHolder


/**
 * One subscribe operation as sent: the payload NrtsPayloadBuilder builds (its operation id and
 * topics), and the subscriptions it asks for, whose ids the response fills in.
 */
class SubscriptionRequest(val body: SubscriptionBody) {
    var subscriptions: List<Subscription> = emptyList()
        private set

    val operationId: String get() = body.operationId

    val serialized: String
        get() = JsonHolder.json().encodeToString(com.netflix.mediaclient.service.e.c.c.SubscriptionRequest.serializer(),
            com.netflix.mediaclient.service.e.c.c.SubscriptionRequest(body))

    companion object {
        /** The subscription manager's request for [subscriptions] under [operationId]. */
        operator fun invoke(operationId: String, subscriptions: List<Subscription>): SubscriptionRequest =
            NrtsPayloadBuilder.createSubscription(operationId, subscriptions).also { it.subscriptions = subscriptions }
    }
}

/** How many results of a response match the subscriptions ([NrtsPayloadBuilder.minCount]). */
object SubscriptionMerger {
    fun merge(results: List<com.netflix.mediaclient.service.nrts.impl.response.SubscriptionResult>, subscriptions: List<Subscription>): Int =
        NrtsPayloadBuilder.minCount(results, subscriptions)
}

// The topic and its payload under the names NrtsPayloadBuilder reads them by.
internal typealias SubscriptionBody = Payload

internal typealias SubscriptionItem = Topic

internal fun com.netflix.mediaclient.service.nrts.api.NrtsTopic.topicName(): String = topic

internal fun com.netflix.mediaclient.service.nrts.api.NrtsTopic.payload(): com.netflix.mediaclient.service.nrts.api.NrtsParameterValue = payload

internal fun Subscription.version(): Long? = updatedAt

internal fun com.netflix.mediaclient.service.nrts.impl.JsonNrtsParameters.json(): org.json.JSONObject = json

internal fun com.netflix.mediaclient.service.nrts.impl.StringNrtsParameters.value(): String? = valueAsString()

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

/* What the controller tells its listener, under the subscription manager's names. */

internal fun com.netflix.mediaclient.service.nrts.impl.NrtsEventListener.onConnectionChanged(connected: Boolean) = onActiveChanged(connected)

internal fun com.netflix.mediaclient.service.nrts.impl.NrtsEventListener.onSnapshot(topic: com.netflix.mediaclient.service.nrts.api.NrtsTopic, snapshot: com.netflix.mediaclient.service.e.c.d.SubscribedTopic) =
    onSubscriptionChanged(topic, snapshot.success)

internal fun com.netflix.mediaclient.service.nrts.impl.NrtsEventListener.onMessage(message: com.netflix.mediaclient.service.nrts.api.NrtsMessage) = onUpdate(message)
