/*
 * Publishes a fresh access event, then starts the tracker on the tracked request.
 */
package com.netflix.games.player.access

internal suspend fun AccessServiceImpl.StartAccessTracking() {
    this.updateAccessEvent(this.createAccessEvent())
    this.accessTracker().start(this.trackedRequest())
}
