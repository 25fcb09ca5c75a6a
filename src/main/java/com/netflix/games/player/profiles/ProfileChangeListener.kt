/*
 * Stores the new handle with the monitor's current player id each time the handle changes.
 */
package com.netflix.games.player.profiles

import com.netflix.mediaclient.service.user.UserHandleListener

class ProfileChangeListener(private val monitor: ProfileMonitor) : UserHandleListener() {

    override fun onHandleChanged(newHandle: String?) {
        super.onHandleChanged(newHandle)

        // Nothing is saved while there is no current player id.
        monitor.getState().currentPlayerId?.let { playerId ->
            monitor.store.save(Profile(handle = newHandle, playerId = playerId))
        }
    }
}
