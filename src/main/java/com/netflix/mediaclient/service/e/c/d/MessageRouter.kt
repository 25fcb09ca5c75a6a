/*
 * Parses an incoming message string as JSON and picks a handler for it. Only messages whose
 * category is "nrts" get a handler, and the type field decides which one. Subscription responses
 * get the raw text, while subscribe messages get the parsed object. Malformed JSON is reported and
 * yields null.
 */
package com.netflix.mediaclient.service.e.c.d

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.e.c.c.SubscriptionListener
import com.netflix.mediaclient.service.e.c.e.ErrorReporter
import org.json.JSONException
import org.json.JSONObject

class MessageRouter(
    private val listener: SubscriptionListener,
    private val reporter: ErrorReporter
) {
    fun parse(message: String): MessageHandler? {
        return try {
            val json = JSONObject(message)
            var handler: MessageHandler? = null
            // Any other category, including a missing one, leaves the handler null.
            if (json.optString("category") == "nrts") {
                val type = json.optString("type")
                handler =
                    if (SubscriptionResponseHandler.isSupported(type)) {
                        SubscriptionResponseHandler(listener, message)
                    } else if (SubscribeHandler.isSupported(type)) {
                        SubscribeHandler(listener, reporter, json)
                    } else {
                        null
                    }
            }
            handler
        } catch (e: JSONException) {
            // The raw message goes to the reporter along with the parse error.
            reporter.report(message, e)
            null
        }
    }

    companion object : LogTag("nf_nrts_received_message")
}
