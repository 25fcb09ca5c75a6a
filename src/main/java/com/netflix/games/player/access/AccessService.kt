package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.NetflixResult

/**
 * The player access service behind [AccessClientImpl]: the calls it hands on, each answered over
 * the platform's user agent.
 */
internal interface AccessService {
    suspend fun getAuthorizationCode(): NetflixResult<String>

    fun showAccessButton(activity: Activity, location: Location)

    fun hideAccessButton(activity: Activity)

    suspend fun presentUpgradeMembership()

    fun registerEventHandler(handler: EventHandler)

    fun unregisterEventHandler(handler: EventHandler)

    /** Checks the player's access, starts the screen the result asks for and returns the player's info. */
    suspend fun requestPlayerAccess(showUi: Boolean): NetflixResult<PlayerAccessInfo>

    /** The access check alone: its result, with no screen started and no handler told. */
    suspend fun checkAccess(): AccessResult

    suspend fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo>

    suspend fun showParentalGate(): NetflixResult<ParentalGateResult>

    suspend fun initialize()

    suspend fun refresh()

    /** Forgets the last access result, so the next check reports access anew (headless RESET_LAST_PLAYER_ACCESS). */
    fun resetLastPlayerAccess()
}
