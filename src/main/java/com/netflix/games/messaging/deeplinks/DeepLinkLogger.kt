/*
 * Turns the outcomes of deep-link creation and deep-link context lookups into telemetry events
 * sent through a ClLogger. Each operation has a start method and an end method. The end methods
 * map a NetflixResult to a status string and a message. They check a specific error code first,
 * then a malformed-error predicate, then success (no error and data present), and otherwise report
 * a generic error. Byte payloads are Base64-encoded into strings, and a missing value becomes an
 * empty string. Every event carries the play session id and SDK type read from
 * NetflixPlatformProvider when the method is called.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkEnd
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkStart
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextEnd
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextStart
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.messaging.deeplinks.errors.MalformedPayloadError
import com.netflix.games.messaging.deeplinks.errors.MalformedUrlError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.net.URL
import java.util.Base64

/**
 * Logger class specifically used for instrumentation for Deep Links.
 */
class DeepLinkLogger private constructor(
    private val logger: ClLogger,
) : DeepLinkEventLogger {

    /**
     * The public no-argument constructor supplies a DefaultClLogger, while the private primary
     * constructor accepts any ClLogger.
     */
    constructor() : this(
        logger = DefaultClLogger(),
    )

    @Deprecated("Use logCreateDeepLinkStarted/Ended and logGetDeepLinkContextStarted/Ended")
    override fun logDeepLinkInput(input: String) {
        // Unlike every other method here, this writes to the static Logger's context instead of
        // logging an event through the injected ClLogger.
        Logger.addContext(DeepLinkInput(false, input, 1.0))
    }

    // region CreateDeepLink

    override fun logCreateDeepLinkStarted(config: DeepLinkConfig, source: String) {
        // Raw payload bytes are Base64-encoded so they fit a string field, and a null payload is
        // logged as an empty string.
        val payload = config.payload?.let { Base64.getEncoder().encodeToString(it) } ?: ""

        logger.logEvent(
            CreateDeepLinkStart(
                payload,
                source,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }

    override fun logCreateDeepLinkEnded(
        result: NetflixResult<URL>,
        durationMs: Long,
        correlationId: String?,
        requestId: String,
    ) {
        // The URL is taken from the data regardless of the error, so a result carrying both logs
        // both; with no data the field is empty.
        val generatedDeepLinkUrl = result.data?.toString() ?: ""
        // -9002: payload exceeds the size limit
        val errorCode = if (result.error?.code == -9002) {
            "DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT"
        } else if (result.error?.let { MalformedUrlError.isMalformedUrl(it) } == true) {
            "DEEP_LINK_GENERATION_MALFORMED_URL"
        } else if (result.error == null && result.data != null) {
            // On success the numeric OK status code is logged as a string, so this field holds
            // either that number or one of the named error values.
            StatusCode.OK.value.toString()
        } else {
            "DEEP_LINK_GENERATION_ERROR"
        }
        // The message looks only at the error, so a result with neither error nor data gets
        // errorCode DEEP_LINK_GENERATION_ERROR alongside the message "OK".
        val errorMessage = result.error?.message ?: "OK"

        logger.logEvent(
            CreateDeepLinkEnd(
                generatedDeepLinkUrl,
                correlationId,
                null,
                1L,
                errorCode,
                requestId,
                errorMessage,
                durationMs,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }

    // endregion CreateDeepLink

    // region GetDeepLinkContext

    override fun logGetDeepLinkContextStarted(deepLinkId: String, fromCache: Boolean, correlationId: String) {
        logger.logEvent(
            GetDeepLinkContextStart(
                fromCache,
                deepLinkId,
                correlationId,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }

    override fun logGetDeepLinkContextEnded(
        result: NetflixResult<DeepLinkContext>,
        durationMs: Long,
        deepLinkId: String?,
        correlationId: String,
    ) {
        val payload = result.data?.payload
        // The returned context payload is Base64-encoded the same way as the creation payload, and
        // a null payload becomes an empty string.
        val generatedDeepLinkContext =
            if (payload == null) "" else Base64.getEncoder().encodeToString(payload)

        // Empty when either the data or its sending player is missing.
        val sender = result.data?.sendingPlayer?.playerId ?: ""
        // -9001: no context exists for the deep link
        val errorCode = if (result.error?.code == -9001) {
            "DEEP_LINK_CONTEXT_NOT_FOUND"
        } else if (result.error?.let { MalformedPayloadError.isMalformedPayload(it) } == true) {
            "DEEP_LINK_CONTEXT_MALFORMED_PAYLOAD"
        } else if (result.error == null && result.data != null) {
            // The branches are tested in the same order as for creation, so a -9001 error is
            // reported as not found even if the malformed-payload check would also match.
            StatusCode.OK.value.toString()
        } else {
            "DEEP_LINK_CONTEXT_ERROR"
        }
        val errorMessage = result.error?.message ?: "OK"

        // deepLinkId may be null in this end event, although the start event requires it.
        logger.logEvent(
            GetDeepLinkContextEnd(
                generatedDeepLinkContext,
                sender,
                deepLinkId,
                null,
                1L,
                errorCode,
                correlationId,
                errorMessage,
                durationMs,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }

    // endregion GetDeepLinkContext
}
