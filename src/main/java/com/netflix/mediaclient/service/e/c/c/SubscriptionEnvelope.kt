/*
 * Builds a subscription request once from an id and topics, and encodes it as JSON.
 */
package com.netflix.mediaclient.service.e.c.c

class SubscriptionEnvelope(
    val id: String,
    val topics: List<Topic>
) {
    private val request = SubscriptionBuilder.buildRequest(id, topics)
    fun encode(): String =
        JsonHolder.json().encodeToString(SubscriptionRequest.serializer(), request)
}
