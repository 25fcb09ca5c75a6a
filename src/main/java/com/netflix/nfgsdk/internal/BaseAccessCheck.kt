/*
 * Logs the lifecycle of a player access check. Constructing a subclass logs a PlayerAccessCheck
 * start event. The subclass implements check() and hands its AccessResult to logResult, which logs
 * an error event if the result carries one and then an end event. Both later events report latency
 * as the clock reading minus startTime, which is captured at construction. The accessId and
 * session id are sent with every event so the start, error and end records can be matched.
 */
package com.netflix.nfgsdk.internal

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeProvider
import com.netflix.games.player.access.AccessCode
import com.netflix.games.player.access.AccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.nfgsdk.internal.session.SdkSession

/**
 * Parent class for common player access functionality.
 * Logs the start, errors and end of each access check.
 */
@Suppress("TooGenericExceptionCaught")
abstract class BaseAccessCheck(
    private val context: GameAppContext,
    private val platform: NetflixPlatform,
    protected val userAgent: UserAgent,
    private val logger: ClLogger,
    protected val userMetrics: DiscoveryConfig,
    protected val sdkSession: SdkSession,
    protected val accessId: String
) {
    // Record the start time to report check latency
    private val startTime = TimeProvider.clock.now()

    abstract suspend fun check(): AccessResult

    /**
     * Initializers run in declaration order, so startTime is already set when the start event is
     * logged here.
     */
    init {
        logger.log(
            PlayerAccessCheck(
                accessId,
                sdkSession.sessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    protected fun logResult(result: AccessResult) {
        // The error event is logged only when the result has an error, and always before the end
        // event.
        if (result.error.hasError) {
            logger.log(
                PlayerAccessCheckError(
                    1L,
                    TimeProvider.clock.now() - startTime,
                    null,
                    ErrorType.auth,
                    accessId,
                    ErrorDetails(
                        result.error.status.name,
                        result.error.status.code.toString(),
                        false,
                        null,
                        null
                    ),
                    sdkSession.sessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }

        // The end event is logged whether or not there was an error. Success is true only for
        // PLAYER_ACCESS_OK, and the status code and name are sent even on success. Example: with
        // startTime 1000 and a current reading of 1250, the latency is 250 clock units.
        logger.log(
            PlayerAccessCheckEnd(
                result.result == AccessCode.PLAYER_ACCESS_OK,
                result.message,
                result.cached,
                1L,
                result.error.status.code.toString(),
                result.error.status.name,
                TimeProvider.clock.now() - startTime,
                accessId,
                sdkSession.sessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

}
