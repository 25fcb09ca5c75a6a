/*
 * Resets the access tracker by delegating to its reset call.
 */
package com.netflix.games.player.access

internal suspend fun AccessServiceImpl.ResetAccessTracking() {
    this.accessTracker().reset()
}
