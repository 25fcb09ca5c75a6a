/*
 * Maps the result of fetching one player's profile to a sync outcome, judged only by the error
 * code.
 */
package com.netflix.games.player.profiles

import com.netflix.games.player.profiles.ProfileSync.Fetch
import com.netflix.games.player.profiles.ProfileSync.Outcome

class ProfileFetcher(private val monitor: ProfileMonitor) : Fetch {

    override suspend fun fetch(playerId: String?): Outcome =
        when (monitor.fetchProfile(playerId).error?.code) {
            // A result with no error counts as success, whatever profile it holds.
            null -> Outcome.SUCCESS
            // -7: network error
            -7 -> Outcome.INTERRUPT
            else -> Outcome.FAILURE
        }
}
