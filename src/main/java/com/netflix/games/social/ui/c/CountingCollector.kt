package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.PlayerStatus
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal helper that emits the number of players with status Available in each list.
 */
internal class CountingCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<List<SocialPlayer>> {
    override suspend fun emit(value: List<SocialPlayer>) {
        // One count is emitted per upstream list, even if unchanged. An empty list gives 0, and
        // [Available, other, Available] gives 2.
        val count = value.count { it.status == PlayerStatus.Available }
        downstream.emit(count)
    }
}
