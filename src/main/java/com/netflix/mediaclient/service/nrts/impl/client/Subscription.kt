/*
 * Mutable record of one subscription: a topic plus an id and timestamp that start null and can be
 * set later. Equality and hashing cover all three fields, so an instance's hash changes once its
 * id or timestamp is set.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.topics.SubscriptionTopic

class Subscription (
    val topic: SubscriptionTopic,
    var subscriptionId: String? = null,
    var updatedAt: Long? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subscription) return false
        if (topic != other.topic) return false
        if (subscriptionId != other.subscriptionId) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = topic.hashCode()
        // A null id or timestamp adds 0. With both null and a topic hash of h, the result is
        // 31*(31*h) = 961*h, with Int overflow wrapping.
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Subscription(topic=$topic, subscriptionId=$subscriptionId, updatedAt=$updatedAt)"
    }

}
