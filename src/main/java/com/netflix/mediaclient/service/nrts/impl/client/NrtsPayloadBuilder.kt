/*
 * Turns registry subscriptions into the request objects sent to the backend. Each subscription
 * becomes an item holding its topic name, payload and version. JSON payloads are converted from
 * org.json into kotlinx.serialization elements, and string payloads become a JSON primitive.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.impl.JsonTopicPayload
import com.netflix.mediaclient.service.nrts.impl.StringTopicPayload
import com.netflix.mediaclient.service.nrts.impl.dispatch.SubscriptionResult
import com.netflix.mediaclient.service.nrts.impl.reporting.NrtsErrorReporter
import org.json.JSONObject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Is responsible for converting internal NRTS data structures into
 * NRTS backend related form.
 *
 */
object NrtsPayloadBuilder : LogTag("nf_nrts_client") {

    private fun List<Subscription>.toSnapshots(): List<SubscriptionItem> =
        map { subs ->
            val topic = subs.topic().topicName()
            // Any payload type other than JSON or string throws, which aborts building the whole
            // request.
            val element: JsonElement = when (val metric = subs.topic().payload()) {
                is JsonTopicPayload -> metric.json().toJsonElement()
                is StringTopicPayload -> JsonPrimitive(metric.value())
                else -> {
                    throw IllegalArgumentException("Not supported implementation ${metric.javaClass.name}")
                }
            }
            SubscriptionItem(topic, element, subs.version())
        }

    @JvmStatic
    private fun JSONObject.toJsonElement(): JsonElement {
        val entries = mutableMapOf<String, JsonElement>()
        // Only flat string, boolean and number values are kept. Nested objects, arrays and
        // JSONObject.NULL are reported and dropped, so {"a":1,"b":{}} becomes {"a":1}.
        keys().forEach { key ->
            when (val value = get(key)) {
                is String -> entries[key] = JsonPrimitive(value)
                is Boolean -> entries[key] = JsonPrimitive(value)
                is Number -> entries[key] = JsonPrimitive(value)
                else -> {
                    // other values are reported and left out of the result
                    NrtsErrorReporter.reportUnsupportedValue(key, value)
                }
            }
        }
        return JsonObject(entries)
    }

    /**
     * Creates subscription request to send to NRTS backend service
     *
     */
    fun createSubscription(topic: String, subscriptions: List<Subscription>): SubscriptionRequest =
        SubscriptionRequest(SubscriptionBody(topic, subscriptions.toSnapshots()))

    /**
     * Returns the smaller of the two list sizes
     *
     */
    @JvmStatic
    fun minCount(topics: List<SubscriptionResult>, subscriptions: List<Subscription>): Int {
        // For example, 3 results and 2 subscriptions give 2, 2 and 3 give 2, and equal sizes give
        // that size.
        return if (topics.size != subscriptions.size && (topics.size > subscriptions.size)) {
            subscriptions.size
        } else {
            topics.size
        }
    }
}
