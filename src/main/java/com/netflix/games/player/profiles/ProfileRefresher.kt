/*
 * Turns the error code from the monitor's profile refresh into a sync outcome, using the same
 * mapping as ProfileFetcher.
 */
package com.netflix.games.player.profiles

import com.netflix.games.player.profiles.ProfileSync.Outcome
import com.netflix.games.player.profiles.ProfileSync.Refresh

class ProfileRefresher(private val monitor: ProfileMonitor) : Refresh {

    override suspend fun refresh(): Outcome =
        when (monitor.refreshProfiles().error?.code) {
            null -> Outcome.SUCCESS
            // -7: network error
            -7 -> Outcome.INTERRUPT
            else -> Outcome.FAILURE
        }
}
