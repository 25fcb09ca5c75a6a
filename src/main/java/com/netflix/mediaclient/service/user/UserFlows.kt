/*
 * Turns UserAgent status callbacks into a Flow: each collector adds its own listener that emits
 * true on login and false on logout, and the listener is removed when collection stops.
 */
package com.netflix.mediaclient.service.user

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * [Flow] that emits user login/logout changes.
 */
fun UserAgent.userLoggedInFlow(): Flow<Boolean> = callbackFlow {
    val listener = object : SimpleUserStatusListener() {
        override fun onLogin() {
            trySend(true)
        }

        override fun onLogout(reason: UserAgent.LogoutReason) {
            trySend(false)
        }
    }
    addListener(listener)

    awaitClose { removeListener(listener) }
}
