package com.netflix.nfgsdk.internal.progression

import com.netflix.mediaclient.service.webclient.model.leafs.game.GameCheckResult
import com.netflix.nfgsdk.internal.j.GameSessionApi

/**
 * The game's play session as the access check reads it (the access checker factory,
 * AccessCheckerFactory, takes it under this name; the access code names it GameSession,
 * SessionState, SdkSession or R8Hooks): [GameSessionApi]'s members under the names they call.
 */
interface ProgressionContext : GameSessionApi {
    fun sessionId(): String? = currentId()

    val sessionId: String? get() = currentId()

    /** A signed-in player may go on offline: the session holds a play token not yet expired. */
    fun isLoggedIn(): Boolean = isActive()

    /** The server ended the player's access (forced or suggested logout); the next check logs out. */
    fun isForcedLogout(): Boolean = !isAvailable()

    suspend fun fetchGameAccess(gameId: String): GameCheckResult = fetchGameInfo(gameId)
}
