/*
 * Turns one pushed "data" message into events for the state manager. It walks the "messages"
 * array. Each entry whose subscriptionId the state manager knows becomes a Data event: it is
 * logged, its eTag is stored on the subscription, and it is queued. A Close event for the same
 * topic follows when the payload is terminating. Unknown IDs are reported and skipped. A message
 * without the array is reported and nothing is notified. A malformed entry throws JSONException
 * before notifyEvents is reached.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.impl.client.updateETag
import com.netflix.mediaclient.service.nrts.impl.log.EventLogger
import com.netflix.mediaclient.service.nrts.impl.log.NrtsLogger
import com.netflix.mediaclient.service.nrts.impl.state.SubscriptionStateManager
import com.netflix.mediaclient.service.nrts.model.EventPayload
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import org.json.JSONException
import org.json.JSONObject

class SubscribeResponseHandler(
    private val state: SubscriptionStateManager,
    private val eventLogger: EventLogger,
    private val message: JSONObject,
) : ReceivedMessageHandler {
    /**
     * Same literal that isDataKey tests for, so the handler's key and the companion check agree.
     */
    override val key: String = "data"

    @Throws(JSONException::class)
    override fun handle() {
        // parse json
        val messages = message.optJSONArray("messages")
        // Events from all entries are gathered so the state manager is notified once per message,
        // even with an empty list when the array is empty or no ID matched.
        val events = mutableListOf<NrtsEvent>()
        if (messages != null) {
            for (i in 0 until messages.length()) {
                val jsonMessage = messages.getJSONObject(i)
                val subscriptionId = jsonMessage.getString("subscriptionId")
                val payload = jsonMessage.getJSONObject("payload")
                // Absent fields fall back to 0 and false, so a payload with neither yields a
                // non-terminating event with updatedAt 0.
                val updatedAt = payload.optLong("updatedAt", 0)
                val isTerminating = payload.optBoolean("isTerminating", false)
                // Only subscriptions already held by the state manager are accepted, since the
                // event's topic comes from the subscription.
                val subscription = state.findSubscription(subscriptionId)
                if (subscription != null) {
                    val event = EventPayload(payload)
                    val eventWithETag = NrtsEvent.Data(
                        subscriptionId = subscriptionId,
                        updatedAt = updatedAt,
                        event = event,
                        topic = subscription.topic(),
                    )
                    // log event
                    eventLogger.onEventReceived(eventWithETag)
                    // send new eTag for the topic to state manager
                    subscription.updateETag(eventWithETag.eTag())
                    // add event to list
                    events.add(eventWithETag)
                    // if terminate topic request is received then send close event to terminating topic
                    if (isTerminating) {
                        // Added right after its Data event, so in the list a terminating topic's
                        // last payload comes before its close.
                        val closeEvent = NrtsEvent.Close(subscription.topic())
                        events.add(closeEvent)
                    }
                } else {
                    // Reported both to the local log and, through NrtsLogger, as a remote error.
                    Log.error(Companion.logTag, "We can not found subscription for event $subscriptionId!")
                    NrtsLogger.onMissingSubscriptionTopic(subscriptionId)
                }
            }
            // call state update listener to notify
            state.notifyEvents(events)
        } else {
            Log.error(logTag, "Messages are missing from JSON")
            // The whole message text is passed in the parameter EventLogger names subscriptionId.
            eventLogger.onMissingMessages(message.toString())
        }
    }

    companion object : LogTag("nf_nrts_SubscribeResponse_handler") {
        /**
         * Exact, case-sensitive match; "Data" or " data" return false.
         */
        fun isDataKey(key: String): Boolean {
            return key == "data"
        }
    }

}
