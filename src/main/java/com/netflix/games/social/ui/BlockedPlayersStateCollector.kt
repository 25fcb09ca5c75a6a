/*
 * Turns each emitted player list into a blocked-player list state, wrapping every player as a
 * PlayerEntry in the same order, and passes that state to the wrapped downstream collector.
 */
package com.netflix.games.social.ui

import com.netflix.games.social.ui.components.playerlist.PlayerListState
import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.PlayerListItem
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class BlockedPlayersStateCollector(
    private val collector: FlowCollector<PlayerListState>
) : FlowCollector<List<Player>> {
    override suspend fun emit(value: List<Player>) {
        val listType = PlayerListType.BlockedPlayer
        // An empty input still produces and emits a state with no entries.
        val userMetrics = value.map { PlayerListItem.PlayerEntry(it) }.toImmutableList()
        val finalState = PlayerListState(listType, userMetrics = userMetrics)
        collector.emit(finalState)
    }
}
