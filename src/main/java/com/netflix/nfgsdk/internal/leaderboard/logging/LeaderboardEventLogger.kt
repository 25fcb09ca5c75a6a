/*
 * Turns leaderboard calls into analytics events: logStarted, logCompleted and logError each build
 * one event object and pass it straight to Logger.logEvent. Every event is stamped with the
 * session id from the optional session provider and the SDK type from NetflixPlatformProvider. The
 * class keeps no state beyond that provider, and callers tie a start to its completion or error
 * through the correlation ids they pass in.
 */
package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.service.leaderboards.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.session.SessionProvider

/**
 * valid may be null; each event then carries a null session id instead of failing.
 */
internal class LeaderboardEventLogger(
    private val valid: SessionProvider?
) : LeaderboardLogger {
    override fun logStarted(
        operation: String,
        resourceType: LeaderboardService,
        correlationId: String
    ) {
        val event = LeaderboardEventStarted(
            operation,
            correlationId,
            resourceType,
            valid?.getSessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )
        Logger.logEvent(event)
    }

    override fun logCompleted(
        correlationId: String,
        correlationIdRef: String?,
        operation: LeaderboardService,
        result: String,
        info: String
    ) {
        // The argument order differs from the parameter order: correlationIdRef goes first here
        // and correlationId fifth.
        val event = LeaderboardEventCompleted(
            correlationIdRef,
            result,
            operation,
            info,
            correlationId,
            valid?.getSessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )
        Logger.logEvent(event)
    }

    override fun logError(
        correlationId: String,
        status: LeaderboardStatus,
        description: Throwable
    ) {
        val event = ErrorOccurred(
            null,
            ErrorType.leaderboardApi,
            correlationId,
            ErrorDetails(
                status.name,
                status.getCode().toString(),
                null,
                Log.getStackTraceString(description),
                null
            ),
            valid?.getSessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )
        Logger.logEvent(event)
    }
}

/**
 * Getter-style wrappers over sessionId() and code, used by the three logging methods above.
 */
private fun SessionProvider.getSessionId(): String? = sessionId()

private fun LeaderboardStatus.getCode(): Int = code
