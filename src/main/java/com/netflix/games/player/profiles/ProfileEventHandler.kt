/*
 * A single-method fun interface, so a lambda can stand in for the handler.
 */
package com.netflix.games.player.profiles

public fun interface ProfileEventHandler {
    public fun onProfileUpdated(profile: Profile)
}
