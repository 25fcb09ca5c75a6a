package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal Flow wrapper that maps each upstream list to the count of players with status Available.
 */
internal class CountingFlow(
    private val upstream: Flow<List<SocialPlayer>>
) : Flow<Int> {
    /**
     * Each collect subscribes to upstream anew and finishes when upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CountingCollector(collector))
    }
}
