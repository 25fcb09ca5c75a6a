package com.netflix.games.social.ui.c

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the emissions where the app is in the foreground
 */
internal class ForegroundFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // False values (background) are dropped, so downstream only ever receives true.
        if (value) {
            downstream.emit(value)
        }
    }
}
