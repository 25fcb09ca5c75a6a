/*
 * Fetches a player configuration string through the SDK config agent, first rejecting the request
 * when the platform is missing or disabled, when the agent is not ready, or when the custom
 * context breaks its size limits. Every call reports to the metrics reporter under one request id
 * and an elapsed time measured from entry. A rejection goes to onRequestRejected, and a fetch
 * attempt goes to onRequestCompleted. Each outcome is a NetflixResult that holds either the
 * configuration data or a negative error code.
 */
package com.netflix.games.gameconfiguration

import com.netflix.games.NetflixResult
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.context.GameContext
import com.netflix.games.gameconfiguration.client.GameConfigurationService
import com.netflix.games.gameconfiguration.metrics.GameConfigurationMetrics
import com.netflix.games.gameconfiguration.metrics.GameConfigurationMetricsImpl
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import java.util.UUID

class GameConfigurationServiceImpl(
private val sdkConfigAgent: SdkConfigAgent,
private val metric: GameContext,
override val logger: Logger, override val tag: String = TAG,
private val reporter: GameConfigurationMetrics =
    GameConfigurationMetricsImpl(metric)) : Loggable,
    GameConfigurationService {

    override suspend fun fetchPlayerConfig(customContext: Map<String, String>): NetflixResult<String> {
        val startTime = TimeProvider.clock.now()
        // A fresh random id links the started event to the single rejected or completed event that
        // follows for this call.
        val requestId = UUID.randomUUID().toString()

        reporter.onRequestStarted(requestId)


        val platform = NetflixPlatformProvider.netflixPlatformProperty

        // The null check comes first, so isEnabled is only called on a present platform. Any of
        // the three failures gives code -2 before any size checks run.
        if (platform == null || !platform.isEnabled() || !sdkConfigAgent.isReady()) {
            val result = NetflixResult.withError<String>(
                    -2,
                    "Platform is not initialized"
                )
            val totalTime = TimeProvider.clock.now() - startTime
            reporter.onRequestRejected(result, totalTime, requestId)
            return result
        }

        // Validate custom context bounds
        val platformValidationError = if (customContext.size <= 100) {
            null
        } else {
            // With 101 pairs the whole map is rejected with -10, and no key or value sizes are
            // examined.
            Log.warn(TAG, "Custom context exceeds maximum pairs: ${customContext.size} > 100")
            NetflixResult.withError<String>(
                -10,
                "Custom context exceeds maximum of 100 key-value pairs"
            )
        }

        // Validate individual key and value sizes only if the pair count is within bounds
        val contextValidationError = if (platformValidationError == null) {
            // Limits are measured in UTF-8 bytes, not characters. For example, a 400-character key
            // made of three-byte characters is 1200 bytes and is rejected. The loop stops at the
            // first offending pair, and the map's iteration order decides which pair is named in
            // the message.
            var firstError: NetflixResult<String>? = null
            for((key, value) in customContext) {
                val keyBytes = key.toByteArray(Charsets.UTF_8)
                if (keyBytes.size > 1024) {
                    Log.warn(
                        TAG,
                        "Custom context key exceeds size limit: ${keyBytes.size} > 1024"
                    )
                    firstError = NetflixResult.withError<String>(
                        -10,
                        "Custom context key '$key' exceeds maximum size of 1024 bytes"
                    )
                    break
                }
                val valueBytes = value.toByteArray(Charsets.UTF_8)
                if (valueBytes.size > 1024) {
                    Log.warn(
                        TAG,
                        "Custom context value exceeds size limit: ${valueBytes.size} > 1024"
                    )
                    firstError = NetflixResult.withError<String>(
                        -10,
                        "Custom context value for key '$key' exceeds maximum size of 1024 bytes"
                    )
                    break
                }
            }
            firstError
        } else {
            platformValidationError
        }

        // A non-null error here means the size checks failed, so the config agent is never called.
        if (contextValidationError != null) {
            val totalTime = TimeProvider.clock.now() - startTime
            reporter.onRequestRejected(contextValidationError, totalTime, requestId)
            return contextValidationError
        }

        val result = try {
            val serialisedConfig1 = sdkConfigAgent.fetchConfig(customContext)
            Log.debug(TAG, "result: $serialisedConfig1")
            // A null configuration from the agent is not treated as an exception. It becomes error
            // -8.
            if (serialisedConfig1 != null) {
                NetflixResult.withData(serialisedConfig1)
            } else {
                    NetflixResult.withError<String>(
                        -8,
                        "Configuration not available"
                    )
            }
        } catch (ex: Exception) {
            logError("Failed ${ex.message}")
            // An IllegalStateException during the fetch shares code -2 with the not-ready
            // rejection, and any other exception maps to -1. The exception message becomes the
            // error text and may be null.
            val errorCode = when (ex) {
                is IllegalStateException -> -2
                else -> -1
            }
            NetflixResult.withError<String>(errorCode, ex.message)
        }
        // Elapsed time covers both validation and the fetch. It is reported even when the result
        // is an error.
        val totalTime = TimeProvider.clock.now() - startTime
        reporter.onRequestCompleted(result, totalTime, requestId)

        return result
    }

    companion object {
        private const val TAG = "nf_GameConfigurationServiceImpl"
    }
}
