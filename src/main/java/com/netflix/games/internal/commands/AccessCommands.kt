/*
 * Handles two incoming broadcast actions for player access control. For each, it calls into the
 * access API implementation and then broadcasts a matching completion action. `intentFilters`
 * lists only the two request actions, and `handle` dispatches on the action string.
 * `NetflixGames.instance.accessApi` must be an `AccessApiImpl`, or the cast throws before any
 * broadcast is sent.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * ======================  Intents related to accessControl   ===================
 **/
internal object AccessCommands : Commands("nf_AccessCommands") {
    /**
     * Only request actions are listed; the two COMPLETE actions are sent by this object, not
     * received.
     */
    override fun intentFilters(): List<IntentFilter> = listOf(
            CHECK_PLAYER_ACCESS,
            RESET_LAST_PLAYER_ACCESS_RESULT
    ).map { IntentFilter(it) }

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // An intent with no action returns at once, and unknown actions fall through without
        // broadcasting.
        when (intent.action ?: return) {
            RESET_LAST_PLAYER_ACCESS_RESULT -> {
                (NetflixGames.instance.accessApi as AccessApiImpl).resetLastPlayerAccess()
                Log.info(logTag(), "Sending broadcast RESET_LAST_PLAYER_ACCESS_COMPLETE")
                // Sent only after `resetLastPlayerAccess` returns; if that call throws, no
                // completion broadcast goes out.
                context.sendBroadcast(Intent(RESET_LAST_PLAYER_ACCESS_COMPLETE))
            }
            CHECK_PLAYER_ACCESS -> {
                (NetflixGames.instance.accessApi as AccessApiImpl).checkPlayerAccess()
                Log.info(logTag(), "Sending broadcast CHECK_PLAYER_ACCESS_COMPLETE")
                context.sendBroadcast(Intent(CHECK_PLAYER_ACCESS_COMPLETE))
            }
        }
    }

    const val CHECK_PLAYER_ACCESS: String = "com.netflix.games.CHECK_PLAYER_ACCESS"
    const val CHECK_PLAYER_ACCESS_COMPLETE: String = "com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"
    /**
     * The constant's name ends in RESULT but its action string does not; senders must use the
     * string value.
     */
    const val RESET_LAST_PLAYER_ACCESS_RESULT: String = "com.netflix.games.RESET_LAST_PLAYER_ACCESS"
    const val RESET_LAST_PLAYER_ACCESS_COMPLETE: String = "com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"
}
