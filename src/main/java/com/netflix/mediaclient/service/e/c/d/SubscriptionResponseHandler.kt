/*
 * Handles "subscriptionResponse" messages by decoding the raw message text into
 * SubscribeResponseData and passing the result to the listener.
 */
package com.netflix.mediaclient.service.e.c.d

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.e.c.c.SubscriptionListener
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class SubscriptionResponseHandler(
    private val listener: SubscriptionListener,
    private val message: String
) : MessageHandler {
    private val type = "subscriptionResponse"
    override fun messageType() = type

    @Throws(SerializationException::class)
    override fun handle() {
        // The default Json is used, so any key the data class lacks makes decoding throw rather
        // than being skipped.
        val data: SubscribeResponseData = Json.decodeFromString(SubscribeResponseData.serializer(), message)
        listener.onSubscriptionResponse(data)
    }

    companion object : LogTag("nf_nrts_SubscribeResponse_handler") {
        fun isSupported(type: String): Boolean = type == "subscriptionResponse"
    }
}
