package com.netflix.games.player.access

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Reports a failed access call (its error code and, for an exception, the stack trace) as an identity error event. */
internal class AccessErrorReporter {
    fun report(code: Int, details: String?) {
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(code.toString(), code.toString(), null, details, null),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }
}
