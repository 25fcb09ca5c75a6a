package com.netflix.games.gameconfiguration.metrics

import com.netflix.games.NetflixResult
import com.netflix.games.config.ConfigSource
import com.netflix.games.context.GameContext
import com.netflix.games.gameconfiguration.logging.ExperimentationConfigLogger

/**
 * Logs each request's events through [ExperimentationConfigLogger]; the logger's source is the
 * config the last completed request brought, so an end event reports success only when a
 * config came back.
 */
class GameConfigurationMetricsImpl(
    private val gameContext: GameContext,
) : GameConfigurationMetrics {
    @Volatile
    private var lastConfig: String? = null

    private val logger = ExperimentationConfigLogger(ConfigSource { lastConfig.isNullOrEmpty() })

    override fun onRequestStarted(requestId: String) {
        logger.logGetStarted(requestId)
    }

    override fun onRequestRejected(result: NetflixResult<String>, elapsedMs: Long, requestId: String) {
        logger.logGetFailed(result, elapsedMs, requestId)
    }

    override fun onRequestCompleted(result: NetflixResult<String>, elapsedMs: Long, requestId: String) {
        lastConfig = result.data
        logger.logGetEnded(result, elapsedMs, requestId)
    }
}
