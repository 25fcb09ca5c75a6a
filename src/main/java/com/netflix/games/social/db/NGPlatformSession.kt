package com.netflix.games.social.db

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

/**
 * The platform session of the running game: the id of the game being played, from the SDK config
 * agent's current platform game (null while the platform or that agent is not up).
 */
internal object NGPlatformSession {
    suspend fun getCurrentGameId(): Int? =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(SdkConfigAgent::class.java)
            ?.getCurrentPlatformGame()?.game?.gameId
}
