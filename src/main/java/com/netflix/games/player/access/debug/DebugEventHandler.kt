/*
 * Implements every EventHandler callback as one debug log line under a fixed tag. The access
 * change line adds the derived event type and the app's package name.
 */
package com.netflix.games.player.access.debug

import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log

/** Logs each access event the game hears, in debug builds. */
internal class DebugEventHandler(private val context: Context) : EventHandler {
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        // eventType() is worked out from previous and current; for example, null followed by a
        // player gives ACCESS_GAINED.
        Log.d(TAG, "onPlayerAccessChanged ${event.eventType()} $event (${context.packageName})")
    }

    override fun onPlayerTransfer(transferInfo: PlayerTransferInfo) {
        Log.d(TAG, "onPlayerTransfer $transferInfo")
    }

    override fun onNetflixUiShown() {
        Log.d(TAG, "onNetflixUiShown")
    }

    override fun onNetflixUiHidden() {
        Log.d(TAG, "onNetflixUiHidden")
    }

    private companion object {
        const val TAG = "nf_DebugEventHandler"
    }
}
