package com.netflix.games.player.access

import kotlinx.coroutines.flow.FlowCollector

// Passes on only states whose status is not NOT_READY
public class SnapshotFlowCollector<T>(private val downstream: FlowCollector<CheckAccessResult>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not an AccessState throws ClassCastException here.
        val status =
            (value as CheckAccessResult).state
        if (status != AccessStatus.NOT_READY) {
            downstream.emit(value)
        }
    }
}
