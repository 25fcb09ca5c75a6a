package com.netflix.fcm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only `true` values on to [collector].
 */
class FilterTrueCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Boolean> {
    /**
     * False values are dropped and never reach [collector].
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
