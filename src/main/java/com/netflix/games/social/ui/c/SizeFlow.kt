package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal Flow wrapper that transforms the upstream List<SocialPlayer> Flow into Int Flow.
 */
internal class SizeFlow(
    private val upstream: Flow<List<SocialPlayer>>
) : Flow<Int> {
    /**
     * Each collect starts a fresh upstream collection and emits one size per upstream list, in
     * order.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SizeCollector(collector))
    }
}
