package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.flow.Flow

/**
 * The player access service: the calls [AccessClientImpl] hands on, and the ones
 * [AccessServiceImpl] declares for them (checkPlayerAccess, accessState, addEventHandler…).
 */
internal interface AccessService {
    suspend fun checkPlayerAccess(): CheckAccessResult

    fun accessState(): Flow<CheckAccessResult>

    suspend fun reset()

    suspend fun requestAccessToken(): NetflixResult<String>

    fun showUpgradeMembership()

    fun showNetflixAccessButton(activity: Activity, location: Location): NetflixResult<Unit>

    fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit>

    fun addEventHandler(handler: EventHandler)

    fun removeEventHandler(handler: EventHandler)

    fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo>

    suspend fun showParentalGate(): NetflixResult<ParentalGateResult>

    suspend fun getSnapshot(forceRefresh: Boolean): NetflixResult<PlayerAccessInfo>

    /** The platform's start, then the first access snapshot. */
    suspend fun initialize(): Status

    /** Checks the player's access, starts the screen the result asks for and returns the player's info. */
    suspend fun requestPlayerAccess(showUi: Boolean): NetflixResult<PlayerAccessInfo>

    /** A new access check, its state published and the game's handlers told. */
    suspend fun refresh()

    // The names AccessClientImpl and the SDK's screens call.
    suspend fun getAuthorizationCode(): NetflixResult<String> = requestAccessToken()

    fun showAccessButton(activity: Activity, location: Location) {
        showNetflixAccessButton(activity, location)
    }

    fun hideAccessButton(activity: Activity) {
        hideNetflixAccessButton(activity)
    }

    suspend fun presentUpgradeMembership() = showUpgradeMembership()

    fun registerEventHandler(handler: EventHandler) = addEventHandler(handler)

    fun unregisterEventHandler(handler: EventHandler) = removeEventHandler(handler)

    /** The access check alone (SdkBaseActivity's re-check): its result, with no screen started. */
    suspend fun checkAccess(): AccessResult = checkPlayerAccess()

    /** Forgets the last access result and event, so the next check reports access anew (headless RESET_LAST_PLAYER_ACCESS). */
    suspend fun resetLastPlayerAccess()
}
