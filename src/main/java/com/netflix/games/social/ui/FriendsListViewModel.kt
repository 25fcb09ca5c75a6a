/*
 * Builds the friends screen as two sections, incoming requests and current friends, each fed by a
 * repository stream and re-sorted by a sorting collector. combine pairs the latest list from each
 * stream, so sections emits nothing until both have produced a list, then re-emits whenever either
 * changes. refresh starts both repository reloads and reports only whether they succeeded.
 */
package com.netflix.games.social.ui

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.section.FriendSection
import com.netflix.games.social.ui.components.section.FriendSectionType
import com.netflix.games.social.ui.models.FriendListItem
import com.netflix.games.social.ui.models.SocialProfile
import com.netflix.games.social.ui.viewmodel.FriendComparator
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class FriendsListViewModel(
    private val repo: SocialRepo,
    view: AppView,
    logger: SocialLogger = DefaultSocialLogger()
) : BaseSocialViewModel(repo, view, logger) {

    /**
     * The StateFlow stays in viewModelScope for 5000 ms after the last subscriber leaves. Its null
     * start value is filtered out, so nothing reaches combine before the repository emits a list.
     */
    private val incomingRequestsState = repo.incomingRequests()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null).filterNotNull()
    private val incomingRequests: Flow<List<SocialProfile>> =
        flow<List<SocialProfile>> { incomingRequestsState.collect(IncomingRequestSortingCollector(this)) }

    // The friends order depends on a value loaded from the repository first.
    private val friends = flow {
        // friendSortOrder is read each time this flow is collected, so a changed sort order
        // applies only once collection restarts.
        val comparator =
            FriendComparator(repo.friendSortOrder())
        // A new StateFlow is built on every collection here, while incomingRequestsState is built
        // once with the view model.
        repo.friends().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null).filterNotNull()
            .collect(FriendSortingCollector(this, comparator))
    }

    val sections: Flow<PersistentList<FriendSection>> =
        combine(incomingRequests, friends) { incomingSet, myFriendsSet ->
            persistentListOf(
                FriendSection(
                    type = FriendSectionType.IncomingInvite,
                    title = R.string.social_friends_screen_friend_requests_section_header,
                    collapseSection = false,
                    items =
                    incomingSet.map { FriendListItem.IncomingInvite(it) }
                        .toImmutableList(),
                ),
                FriendSection(
                    type = FriendSectionType.MyFriend,
                    title = R.string.social_friends_screen_my_friends_section_header,
                    collapseSection = true,
                    items = myFriendsSet.map { FriendListItem.Friend(it) }
                        .toImmutableList(),
                )
            )
        }

    // Reloads both lists in parallel; true only if neither load returned an error.
    override suspend fun refresh(): Boolean {
        return withContext(Dispatchers.IO) {
            val incomingStart = async { repo.loadIncomingRequests() }
            val friendsStart = async { repo.loadFriends() }
            // Both results are awaited, so a successful requests load with a failed friends load
            // gives false. An exception thrown by either load propagates instead of turning into
            // false.
            awaitAll(incomingStart, friendsStart).all { it.error == null }
        }
    }

    companion object
}
