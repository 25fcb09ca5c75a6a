/*
 * Turns raw JSON or typed in-game events into records, sends them to the client logger, and reacts
 * to sub-gameplay start and stop events by updating the app context's sub-game id. Both entry
 * points first read a context type string from the media service through a reflectively resolved
 * method, then build the record. An IllegalArgumentException, such as an oversized payload, is
 * logged as a warning instead of propagating. sendCLEvent logs the record before handling
 * gameplay, while logEvent handles gameplay first.
 */
package com.netflix.games.performance.telemetry

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.reflection.ReflectionCache
import com.netflix.mediaclient.service.MediaService
import com.netflix.nfgsdk.internal.GameAppContext
import java.lang.reflect.Method

internal class InGameEventSenderImpl(
    private val logger: Logger,
    private val clLogger: ClLogger,
    private val mediaService: MediaService,
    private val appContext: GameAppContext,
) : InGameEventSender {

    override fun sendCLEvent(eventName: String, json: String) {
        try {
            // The context type is read from the media service through a reflectively resolved method
            val contextType = try {
                // The method is taken from the cache when present and loaded only on a miss; it is
                // invoked with no arguments on mediaService.
                val cached = ReflectionCache.lookup(708155920)
                ((cached ?: ReflectionCache.load(
                    45 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (TextUtils.indexOf("", '0', 0) + 17100).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 279,
                    -48129098, false, "CompositeMetrics", arrayOf<Class<*>>()
                )) as Method).invoke(mediaService) as String?
            } catch (e: Throwable) {
                // Reflection errors are unwrapped here, so a non-IllegalArgumentException cause
                // escapes sendCLEvent instead of being logged as a warning.
                throw e.cause ?: e
            }
            val event =
                InGameEventRecord.fromJson(eventName, json, contextType)
            clLogger.log(event)
            handleGameplayEvent(event)
            logger.info(TAG, "sendCLEvent $eventName json : $json")
        } catch (e: IllegalArgumentException) {
            logger.warn(TAG, e.message!!)
        }
    }

    override fun logEvent(event: InGameEvent) {
        try {
            // The context type is read from the media service through a reflectively resolved method
            val contextType = try {
                val cached = ReflectionCache.lookup(708155920)
                ((cached ?: ReflectionCache.load(
                    View.resolveSize(0, 0) + 45,
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17099).toChar(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 279,
                    -48129098, false, "CompositeMetrics", arrayOf<Class<*>>()
                )) as Method).invoke(mediaService) as String?
            } catch (e: Throwable) {
                // As in sendCLEvent, the unwrapped cause propagates unless it is an
                // IllegalArgumentException.
                throw e.cause ?: e
            }
            val record =
                InGameEventRecord.fromEvent(event, contextType)
            handleGameplayEvent(record)
            clLogger.log(record)
            logger.info(TAG, "logInGameEvent ${event.name} class: $event")
        } catch (e: IllegalArgumentException) {
            // A null exception message becomes an empty warning string.
            logger.warn(TAG, e.message.orEmpty())
        }
    }

    /**
     * Inspect the CL event and see whether there was a 'SubGameplayStart' or 'SubGameplayStop'
     */
    private fun handleGameplayEvent(event: InGameEventRecord) {
        when (event.eventName()) {
            SUB_GAMEPLAY_START -> {
                // -1 marks a missing or non-numeric gameId, so the sub-game id is left unchanged;
                // a payload that literally holds -1 is ignored as well.
                val gameId = event.payload().optInt("gameId", -1)
                if (gameId != -1) {
                    logger.info(TAG, "Sub Game play started: $gameId")
                    appContext.setSubGameId(gameId)
                }
            }

            SUB_GAMEPLAY_STOP -> {
                logger.info(TAG, "Sub Game play stopped.")
                // A stop event clears the sub-game id whatever its payload holds.
                appContext.setSubGameId(null)
            }

            else -> {}
        }
    }

    companion object {
        private const val TAG = "InGameService"
        private const val SUB_GAMEPLAY_START = "game.mobile.SubGameplayStart"
        private const val SUB_GAMEPLAY_STOP = "game.mobile.SubGameplayStop"
    }
}
