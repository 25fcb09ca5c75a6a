package com.netflix.games.config

import android.content.Context
import com.netflix.mediaclient.util.NetworkUtils

/**
 * Whether the access check can ask the server: the device is connected. The access checker
 * factory (AccessCheckerFactory) takes it under this name; the access code names it
 * [GameConfig] or [SessionConfig].
 */
fun interface NfGamesConfig {
    fun isReady(): Boolean
}

typealias GameConfig = NfGamesConfig

typealias SessionConfig = NfGamesConfig

/** [NfGamesConfig] over the device's active network. */
class ConnectedGameConfig(private val context: Context) : NfGamesConfig {
    override fun isReady(): Boolean = NetworkUtils.isNetworkConnected(context)
}
