/*
 * If requestInfo is set, clears the access event and reports a transfer to the tracker.
 */
package com.netflix.games.player.access

internal suspend fun AccessServiceImpl.ReportTransfer() {
    requestInfo?.let {
        this.updateAccessEvent(PlayerAccessEvent(null, null))
        this.accessTracker().onTransfer(it)
    }
}
