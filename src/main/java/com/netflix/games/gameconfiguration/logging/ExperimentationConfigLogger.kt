/*
 * Reports the stages of an experimentation player config fetch to Logger as three discrete events:
 * a start, an end carrying error reason, description and elapsed time, and a separate error event.
 * Every event is stamped with the game play session id and SDK type read from
 * NetflixPlatformProvider at the moment of the call. The only state is the injected ConfigSource,
 * and only logGetEnded reads it.
 */
package com.netflix.games.gameconfiguration.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGet
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGetEnd
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGetError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.config.ConfigSource
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.logging.ErrorMapper

internal class ExperimentationConfigLogger(
    private val source: ConfigSource
) : ExperimentationConfigEventLogger {

    override fun logGetStarted(configKey: String) {
        Logger.logEvent(
            ExperimentationPlayerConfigGet(
                configKey,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logGetEnded(result: NetflixResult<String>, elapsedMs: Long, key: String?) {
        // The second argument of the end event is the negation of this flag, so a non-empty source
        // logs true and an empty one logs false.
        val rank = source.isEmpty()
        Logger.logEvent(
            ExperimentationPlayerConfigGetEnd(
                null,
                !rank,
                1L,
                ErrorMapper.errorReason(result.error),
                ErrorMapper.errorDescription(result.error),
                elapsedMs,
                key,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logGetFailed(result: NetflixResult<String>, elapsedMs: Long, key: String?) {
        // ErrorDetails is built with Kotlin's nullable toString, so a null result.error gives the
        // literal text "null" for both the error and its code rather than an exception.
        Logger.logEvent(
            ExperimentationPlayerConfigGetError(
                1L,
                elapsedMs,
                null,
                ErrorType.config,
                key,
                ErrorDetails(
                    result.error.toString(),
                    result.error?.code.toString(),
                    false,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}
