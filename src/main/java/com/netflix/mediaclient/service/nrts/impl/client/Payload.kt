/*
 * Serializable message body that pairs an operation id with a list of topics, with equality,
 * hashing and text form built from both fields.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.Serializable

@Serializable
class Payload (
    val operationId: String,
    val topics: List<Topic>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Payload) return false

        if (operationId != other.operationId) return false
        // List equality compares topics in order, each by Topic.equals, so the same topics in
        // another order make payloads unequal.
        if (topics != other.topics) return false

        return true
    }

    override fun hashCode(): Int {
        var result = operationId.hashCode()
        result = 31 * result + topics.hashCode()
        return result
    }

    override fun toString(): String {
        return "Payload(operationId=$operationId, topics=$topics)"
    }
}
