/*
 * Converts each emitted list of player entries into a list of players before passing it
 * downstream.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

class SocialPlayersFlowCollector (
    private val collector: FlowCollector<List<SocialPlayer>>
) : FlowCollector<List<SocialPlayerEntry>> {

    override suspend fun emit(value: List<SocialPlayerEntry>) {
        // The whole list is converted and emitted as one value, so an empty list goes out as an
        // empty list.
        collector.emit(value.toSocialPlayers())
    }
}
