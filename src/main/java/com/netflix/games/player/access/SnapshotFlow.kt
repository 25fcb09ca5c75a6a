package com.netflix.games.player.access

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SnapshotFlow(private val upstream: Flow<AccessState>) : Flow<AccessState> {
    override suspend fun collect(collector: FlowCollector<AccessState>) {
        // Every collect wraps its collector anew, so each collection drops NOT_READY states.
        upstream.collect(SnapshotFlowCollector<AccessState>(collector))
    }
}
