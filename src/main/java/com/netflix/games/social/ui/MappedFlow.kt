/*
 * Maps a player-list flow to list states by routing the source through a
 * BlockedPlayersStateCollector each time it is collected.
 */
package com.netflix.games.social.ui

import com.netflix.games.social.ui.components.playerlist.PlayerListState
import com.netflix.games.social.ui.models.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(private val source: Flow<List<Player>>) : Flow<PlayerListState> {
    override suspend fun collect(collector: FlowCollector<PlayerListState>) {
        // Each collect call collects the source anew.
        source.collect(BlockedPlayersStateCollector(collector))
    }
}
