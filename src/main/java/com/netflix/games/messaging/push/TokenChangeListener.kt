package com.netflix.games.messaging.push

/** Hears each new combination of push token, notification permission and login state. */
fun interface TokenChangeListener {
    suspend fun onTokenChanged(token: String, permission: Boolean, isLoggedIn: Boolean)
}
