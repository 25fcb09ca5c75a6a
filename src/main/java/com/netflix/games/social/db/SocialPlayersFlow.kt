package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer as getMetric
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the values emitted by [source] to player lists for the given collector.
 */
class SocialPlayersFlow(private val source: Flow<List<SocialPlayerEntry>>) : Flow<List<getMetric>> {
    override suspend fun collect(collector: FlowCollector<List<getMetric>>) {
        // Each collect call subscribes to source again, wrapping this collector to deliver player
        // lists.
        source.collect(SocialPlayersFlowCollector(collector))
    }
}
