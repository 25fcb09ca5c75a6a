/*
 * Exposes telemetry and player-attribution calls. Event calls pass straight through to the
 * injected sender. The callback form of the attribution check runs as a coroutine on the injected
 * context, which is Dispatchers.IO by default.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.attribution.AttributionChecker
import com.netflix.games.attribution.PlayerAttributionConfig
import com.netflix.games.logging.Logger
import com.netflix.games.logging.Loggable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TelemetryClientImpl(
    private val attributionConfig: PlayerAttributionConfig,
    private val attributionChecker: AttributionChecker,
    private val eventSender: InGameEventSender,
    private val attributionFlags: AttributionFlags,
    private val gameLogger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val tagName: String = TAG
) : Loggable, TelemetryApi, TelemetryExtendedApi, CoroutineScope {

    /**
     * Supplies the injected logger to Loggable.
     */
    override val logger get() = gameLogger

    override fun sendCLEvent(eventName: String, json: String) =
        eventSender.sendCLEvent(eventName, json)

    override fun logEvent(event: InGameEvent) = eventSender.logEvent(event)

    override fun shouldEnablePlayerAttribution(): Boolean =
        attributionFlags.isEnabled()

    override fun shouldEnablePlayerAttribution(callback: Callback<Boolean>) {
        // The callback runs on the coroutine's context, not on the caller's thread, and the call
        // returns before the result is known.
        launch {
            // The conditions are checked in order: if the config denies attribution, the checker
            // is never consulted, and the flags are read only when both checks pass.
            val result = when {
                !attributionConfig.isAttributionAllowed() -> {
                    NetflixResult.withData(false)
                }

                !attributionChecker.isAttributionGranted() -> {
                    NetflixResult.withData(false)
                }

                else -> NetflixResult.withData(shouldEnablePlayerAttribution())
            }
            callback.onResult(result)
        }
    }

    /**
     * Defaults to TAG, but the constructor allows a different tag for log output.
     */
    override val tag get() = tagName

    companion object {
        private const val TAG = "TelemetryClientImpl"
    }
}
