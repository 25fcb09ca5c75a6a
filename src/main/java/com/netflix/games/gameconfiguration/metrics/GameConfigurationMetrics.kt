package com.netflix.games.gameconfiguration.metrics

import com.netflix.games.NetflixResult

/**
 * The outcomes of one player-config request, by request id.
 */
interface GameConfigurationMetrics {
    fun onRequestStarted(requestId: String)

    /** Turned down before the config agent was asked. */
    fun onRequestRejected(result: NetflixResult<String>, elapsedMs: Long, requestId: String)

    /** Answered by the config agent, with a config or an error. */
    fun onRequestCompleted(result: NetflixResult<String>, elapsedMs: Long, requestId: String)
}
