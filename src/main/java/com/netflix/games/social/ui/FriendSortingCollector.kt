/*
 * Re-emits each profile list to the downstream collector as a new list sorted by the given
 * FriendComparator, leaving the received list unchanged.
 */
package com.netflix.games.social.ui

import com.netflix.games.social.ui.models.SocialProfile
import com.netflix.games.social.ui.viewmodel.FriendComparator
import kotlinx.coroutines.flow.FlowCollector

class FriendSortingCollector(
    private val downstream: FlowCollector<List<SocialProfile>>,
    private val comparator: FriendComparator
) : FlowCollector<List<SocialProfile>> {
    override suspend fun emit(value: List<SocialProfile>) {
        downstream.emit(value.sortedWith(comparator))
    }
}
