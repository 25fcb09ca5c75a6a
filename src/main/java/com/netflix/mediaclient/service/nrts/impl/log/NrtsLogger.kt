/*
 * A singleton EventLogger that reports each NRTS problem twice: to the local log under its tag,
 * and as an error through an ErrorLogger that wraps a DefaultClLogger. Each report uses
 * ErrorType.internalServer, with a status code chosen per case. Unexpected values and parse
 * failures get RESPONSE_PARSE_ERROR. Missing messages get INSUFFICIENT_CONTENT. Unmapped
 * subscription IDs get SERVER_ERROR. onEventReceived only writes debug output and sends nothing
 * remote.
 */
package com.netflix.mediaclient.service.nrts.impl.log

import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ErrorLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.nrts.model.NrtsEvent

object NrtsLogger : LogTag("nf_nrts_log"), EventLogger {
    /**
     * One ErrorLogger is created when the object initializes and is shared by every report.
     */
    private val logger = ErrorLogger(DefaultClLogger())

    /**
     * The local and remote texts differ only by the "NRTS: " prefix. For example, key "a" and
     * value 5 give "toParameters: Not expected value 5 for key a".
     */
    fun logUnexpectedValue(key: String, value: Any) {
        val errorMessage = "toParameters: Not expected value $value for key $key"
        Log.error(logTag, errorMessage)
        logger.logError(
            ErrorType.internalServer,
            "NRTS: $errorMessage",
            NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR),
            false,
        )
    }

    override fun onParseFailure(subscriptionId: String, cause: Throwable) {
        // A LogEntry is built only to carry the message and cause into the branch below. Nothing
        // outside this block keeps it.
        LogEntry().apply {
            setMessage("Failed to parse $subscriptionId in ReceivedMessageHandlerFactory")
            setThrowable(cause)
            // the entry's own tag wins over this logger's tag
            (getTag() ?: logTag).let { tag ->
                if (getThrowable() != null) {
                    // Uses the throwable-aware call, so the cause is logged along with the
                    // message.
                    Log.errorWithCause(tag, getThrowable()!!, getMessage())
                } else if (getMessage() != null) {
                    Log.error(tag, getMessage()!!)
                }
            }
        }
        // The remote text carries the ID but not the cause, which only reaches the local log.
        logger.logError(
            ErrorType.internalServer,
            "NRTS: Failed to parse json in ReceivedMessageHandlerFactory + $subscriptionId",
            NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR),
            false,
        )
    }

    override fun onMissingMessages(subscriptionId: String) {
        Log.error(logTag, "Received event is missing messages: $subscriptionId ")
        logger.logError(
            ErrorType.internalServer,
            "NRTS: Received event is missing messages + $subscriptionId",
            NetflixStatus(StatusCode.INSUFFICIENT_CONTENT),
            false,
        )
    }

    /**
     * Not part of EventLogger, so callers must name NrtsLogger directly, as
     * SubscribeResponseHandler does.
     */
    fun onMissingSubscriptionTopic(subscriptionId: String) {
        val errorMessage =
            " handleEvents: Received subscription ID $subscriptionId which is not mapped to subscription topic"
        Log.error(logTag, errorMessage)
        logger.logError(
            ErrorType.internalServer,
            "NRTS: Missing subscription topic subscriptionId = $subscriptionId",
            NetflixStatus(StatusCode.SERVER_ERROR),
            false,
        )
    }

    override fun onEventReceived(event: NrtsEvent) {
        // Close events pass silently; only Data events are written, and only at debug level.
        if (event is NrtsEvent.Data) {
            Log.debug(logTag, "Event Received: $event")
        }
    }
}
