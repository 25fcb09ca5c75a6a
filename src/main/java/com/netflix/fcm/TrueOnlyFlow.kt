package com.netflix.fcm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the `true` values of [source].
 */
class TrueOnlyFlow(private val source: Flow<Boolean>): Flow<Boolean> {
    /**
     * Each collect starts a new collection of [source].
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            FilterTrueCollector(collector)
        )
    }
}
