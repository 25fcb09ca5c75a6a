/*
 * Re-emits each incoming-request list to the wrapped collector as a new list sorted by
 * FriendComparators.incomingRequestComparator().
 */
package com.netflix.games.social.ui

import com.netflix.games.social.ui.models.SocialProfile
import kotlinx.coroutines.flow.FlowCollector

class IncomingRequestSortingCollector(private val collector: FlowCollector<List<SocialProfile>>) :
    FlowCollector<List<SocialProfile>> {
    override suspend fun emit(value: List<SocialProfile>) {
        collector.emit(value.sortedWith(FriendComparators.incomingRequestComparator()))
    }
}
