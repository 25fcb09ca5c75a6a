package com.netflix.games.player.access

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the player may play now: a signed-in user with an activated profile. */
internal enum class PlayerAccessStatus { PLAYER_ACCESS_OK, PLAYER_ACCESS_NO_PROFILE }

internal class PlayerAccessResult(val status: PlayerAccessStatus)

/** The player's access as it changes: the current state first, then one per user status change. */
internal interface ProfileAccess {
    fun profileAccessFlow(): Flow<PlayerAccessResult>
}

internal interface PlayerAccessApi {
    fun profileAccess(): ProfileAccess
}

/** [ProfileAccess] read from the user agent and its status listeners. */
internal class UserProfileAccess(private val userAgent: UserAgent) : ProfileAccess {
    private fun current() = PlayerAccessResult(
        if (userAgent.isCurrentProfileActivated()) PlayerAccessStatus.PLAYER_ACCESS_OK
        else PlayerAccessStatus.PLAYER_ACCESS_NO_PROFILE)

    override fun profileAccessFlow(): Flow<PlayerAccessResult> = callbackFlow {
        val listener = object : UserStatusListener {
            override fun onLogin() { trySend(current()) }
            override fun onLogout(reason: UserAgent.LogoutReason?) { trySend(current()) }
            override fun onProfileChangeStarting(hasProfile: Boolean) {}
            override fun onProfileChange(hasProfile: Boolean) { trySend(current()) }
            override fun onCurrentProfileReadyToUse() { trySend(current()) }
            override fun onPlayerTransfer() {}
        }
        userAgent.addListener(listener)
        trySend(current())
        awaitClose { userAgent.removeListener(listener) }
    }.distinctUntilChanged { a, b -> a.status == b.status }
}
