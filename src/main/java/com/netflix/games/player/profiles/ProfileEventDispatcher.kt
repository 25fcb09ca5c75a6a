/*
 * Holds a concurrent set of ProfileEventHandler instances and passes each profile update to every
 * registered handler. Registering the same handler twice keeps only one entry.
 */
package com.netflix.games.player.profiles

import java.util.concurrent.ConcurrentHashMap

class ProfileEventDispatcher {
    private val handlers = ConcurrentHashMap.newKeySet<ProfileEventHandler>()

    fun addHandler(handler: ProfileEventHandler) {
        handlers.add(handler)
    }

    fun removeHandler(handler: ProfileEventHandler) {
        handlers.remove(handler)
    }

    fun notifyProfileUpdated(profile: Profile) {
        // Iterating the concurrent set is weakly consistent. Handlers added or removed during a
        // notification may or may not be called, and no ConcurrentModificationException is thrown.
        handlers.forEach { it.onProfileUpdated(profile) }
    }
}
