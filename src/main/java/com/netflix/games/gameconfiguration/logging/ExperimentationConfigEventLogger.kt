package com.netflix.games.gameconfiguration.logging

import com.netflix.games.NetflixResult

/**
 * The CL events of one player-config lookup: started, ended, failed.
 */
internal interface ExperimentationConfigEventLogger {
    fun logGetStarted(configKey: String)

    fun logGetEnded(result: NetflixResult<String>, elapsedMs: Long, key: String?)

    fun logGetFailed(result: NetflixResult<String>, elapsedMs: Long, key: String?)
}
