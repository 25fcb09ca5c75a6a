/*
 * Logs the telemetry for one showing of the parental gate through ClLogger. Creating an instance
 * logs the gate-shown event right away and records a start time from TimeSource. Afterwards,
 * reportError or reportResult logs an error or end event for the same game and session. Each of
 * those events carries the time elapsed since construction, computed as metrics.now() minus the
 * start time. An instance should therefore be created when the gate appears, not ahead of time.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGate
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateEnd
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.parentalgate.toClResult

class ParentalGateReporter(
    private val logger: ClLogger,
    private val metrics: TimeSource,
    private val gameId: String,
    private val sessionId: String?,
) {
    // Taken when the gate is shown; the end and error events report the time elapsed since then
    private val startValue = metrics.now()

    /**
     * Property initializers and init blocks run in declaration order, so startValue is already set
     * before this event is logged.
     */
    init {
        logger.logEvent(
            ShowParentalGate(
                ParentalGateLocation.apiInitiated,
                gameId,
                sessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    /**
     * The code is reported twice: mapped through ErrorCodes.getErrorString, and as its decimal
     * text (code 5 gives "5"). The start time is not reset, so repeated calls all measure from
     * construction.
     */
    fun reportError(code: Int) {
        logger.logEvent(
            ShowParentalGateError(
                ParentalGateLocation.apiInitiated,
                null,
                1L,
                ErrorType.kids,
                gameId,
                metrics.now() - startValue,
                ErrorDetails(
                    ErrorCodes.getErrorString(code),
                    code.toString(),
                    true,
                    null,
                    null,
                ),
                sessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    /**
     * Only the result value varies here. The status is always StatusCode.OK with the message "OK",
     * whatever the gate outcome was.
     */
    fun reportResult(result: ParentalGateResult) {
        logger.logEvent(
            ShowParentalGateEnd(
                ParentalGateLocation.apiInitiated,
                result.toClResult(),
                null,
                null,
                1L,
                StatusCode.OK.value.toString(),
                gameId,
                "OK",
                metrics.now() - startValue,
                sessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }
}
