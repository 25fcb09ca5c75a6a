package com.netflix.games.player.access

import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.auth.AuthCodeClient

/**
 * One request of the player's authorization code (the legacy access token's events): its start
 * logged on construction, its end with the time since; the code is vended by the server for the
 * signed-in player.
 */
internal class AccessTokenRequester(
    private val logger: ClLogger,
    private val sessionId: String?,
    private val clock: TimeSource,
) {
    private val start = clock.now()

    init {
        logger.logEvent(LegacyNetflixAccessTokenGet(null, sessionId, NetflixPlatformProvider.getGameSdkType(), null))
    }

    suspend fun request(userAgent: UserAgent): NetflixResult<String> =
        AuthCodeClient(userAgent.getGraphQLRepository(), AccessErrorReporter()).fetchAuthCode().also { logResult(it) }

    fun logResult(result: NetflixResult<String>) {
        val error = result.error
        logger.logEvent(
            LegacyNetflixAccessTokenGetEnd(
                error?.message, error == null, 1L, (error?.code ?: 0).toString(), if (error == null) "OK" else "ERROR",
                clock.now() - start, null, sessionId, NetflixPlatformProvider.getGameSdkType(), null,
            ),
        )
    }
}
