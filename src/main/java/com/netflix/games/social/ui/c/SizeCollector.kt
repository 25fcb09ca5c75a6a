package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal helper that converts a Flow<List<SocialPlayer>> to a Flow<Int> by emitting list.size.
 */
internal class SizeCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<List<SocialPlayer>> {
    override suspend fun emit(value: List<SocialPlayer>) {
        // Counts every player regardless of status. An empty list emits 0, and three players emit
        // 3.
        downstream.emit(value.size)
    }
}
