/*
 * Re-emits each player list from the source in sorted order by collecting it through a
 * SortingCollector.
 */
package com.netflix.games.social.ui

import com.netflix.games.social.ui.models.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SortedFlow(private val source: Flow<List<Player>>) : Flow<List<Player>> {
    override suspend fun collect(collector: FlowCollector<List<Player>>) {
        // Sorting happens per emission, on the collecting coroutine.
        source.collect(SortingCollector(collector))
    }
}
