/*
 * Wraps an access-result flow so that each collection passes results through
 * SnapshotFlowCollector, which drops NOT_READY states.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SnapshotFlow(private val upstream: Flow<CheckAccessResult>) : Flow<CheckAccessResult> {
    override suspend fun collect(collector: FlowCollector<CheckAccessResult>) {
        upstream.collect(SnapshotFlowCollector<CheckAccessResult>(collector))
    }
}
