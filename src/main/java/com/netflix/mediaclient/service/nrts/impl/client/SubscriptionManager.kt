/*
 * Tracks the client's topic subscriptions and the subscription requests waiting for results, with
 * every public method synchronized on the instance. subscribe registers a topic once and sends a
 * one-entry request through sendRequest. getSubscriptionRequestForAllSubscribedTopics discards
 * pending requests and returns one request covering every subscription. onSubscriptionsAdded
 * matches incoming results to a pending request by operation id and copies the returned ids onto
 * its subscriptions, which findBySubscriptionId then searches.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.LogTagProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.impl.response.SubscriptionResult
import com.netflix.mediaclient.service.nrts.topics.SubscriptionTopic
import java.util.concurrent.atomic.AtomicInteger

class SubscriptionManager (
    private val sendRequest: (String) -> Boolean,
    private val sendUnsubscribe: (String) -> Boolean
) {
    /**
     * Pending requests keyed by operation id. An entry stays until its results arrive or the map
     * is cleared when all topics are requested again.
     */
    private val requests = mutableMapOf<String, SubscriptionRequest>()
    private val subscriptions = mutableListOf<Subscription>()
    /**
     * Counter shared by both request builders, giving "O-1", then "O-2", and so on.
     */
    private val nextId = AtomicInteger(1)
    private companion object LogTag : LogTagProvider("nf_nrts_client_ClientSubscriptionManager")

    /**
     * Register a Subscription to the given topic and send the subscription request
     *
     * @param topic the SubscriptionTopic object that describes the topic to be subscribed
     */
    @Synchronized fun subscribe(topic: SubscriptionTopic) {
        val sub = subscriptions.find { it.topic == topic }
        if (sub != null) {
            Log.error(LogTag.logTag, "We are already subscribed to topic " + topic + ". This should NOT happen!")
        } else {
            val subscription = Subscription(topic)
            subscriptions.add(subscription)
            val request = SubscriptionRequest("O-${nextId.getAndIncrement()}", listOf(subscription))
            this.requests[request.operationId] = request
            sendRequest(request.serialized)
        }
    }

    /**
     * Unregister a Subscription to the given topic -- nothing is sent
     *
     * @param topic the SubscriptionTopic object that describes the topic to be unsubscribed
     */
    @Synchronized fun unsubscribe(topic: SubscriptionTopic) {
        // Matching here is by topic equality, as in subscribe.
        // The server is not notified.
        val subs = subscriptions.filter { it.topic == topic }
        if (subs.isEmpty()) {
            return
        }
        Log.debug(LogTag.logTag, "unsubscribe:: removing ${subs.size} subscriptions of ${topic.name}.")

        subscriptions.removeAll(subs)
    }

    @Synchronized fun getSubscriptionRequestForAllSubscribedTopics(): String? {
        // After this clear, onSubscriptionsAdded finds nothing for any earlier operation id, so
        // late results for those ids are dropped.
        requests.clear()
        if (subscriptions.size > 0) {
            Log.debug("nf_nrts", "getSubscriptionRequestForAllSubscribedTopics:${subscriptions.size} , ${subscriptions.toList().joinToString()}")
            // toList snapshots the list, but the Subscription objects are shared, so ids written
            // through the request also reach the subscriptions list.
            val request = SubscriptionRequest("O-${nextId.getAndIncrement()}", subscriptions.toList())
            requests[request.operationId] = request
            return request.serialized
        } else {
            return null
        }
    }

    @Synchronized fun onSubscriptionsAdded(operationId: String, results: List<SubscriptionResult>) {
        // remove both looks up and retires the request, so results repeated for one operation id
        // are applied only once.
        val subscriptionRequest = requests.remove(operationId)
        subscriptionRequest?.also {
            if (it.operationId == operationId) {

                // results[i] is paired by position with the request's i-th subscription for i
                // below merge's count. For example, a count of 2 writes the ids from results[0]
                // and results[1] onto the first two subscriptions.
                val count = SubscriptionMerger.merge(results, subscriptions)
                var i = 0
                while (i < count) {
                    Log.debug(LogTag.logTag, "Add subscription, success: ${results[i].success}, id ${results[i].subscriptionId}, at $i ")
                    it.subscriptions[i].subscriptionId = results[i].subscriptionId
                    i += 1
                }
            }
        }
    }

    @Synchronized fun findBySubscriptionId(subscriptionId: String): Subscription? {
        return subscriptions.find { it.subscriptionId == subscriptionId }
    }

}
