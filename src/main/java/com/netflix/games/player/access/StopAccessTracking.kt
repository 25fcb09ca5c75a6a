/*
 * Stops tracking by resetting the tracker, the same call ResetAccessTracking makes.
 */
package com.netflix.games.player.access

internal suspend fun AccessServiceImpl.StopAccessTracking() {
    this.accessTracker().reset()
}
