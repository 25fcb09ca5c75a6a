package com.netflix.games.social.ui.c

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow adapter for filtering any flow emissions based on the app coming into the foreground
 */
internal class ForegroundFlow(private val source: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects the source again, with the caller's collector wrapped in the
        // filter.
        source.collect(
            ForegroundFilterCollector(
                collector
            )
        )
    }
}
