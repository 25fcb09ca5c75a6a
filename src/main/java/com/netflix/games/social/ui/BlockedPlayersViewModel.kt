package com.netflix.games.social.ui

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger as DefaultSocialMetrics
import com.netflix.games.social.logging.SocialLogger as SocialMetrics
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.playerlist.PlayerListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * The blocked players screen's view model; its factory builds it.
 */
open class BlockedPlayersViewModel(
    private val repo: SocialRepo,
    view: AppView,
    metrics: SocialMetrics = DefaultSocialMetrics()
) : SocialListViewModel(repo, view, metrics) {

    // Blocked players, shared while observed, sorted and wrapped into the list state.
    val state: Flow<PlayerListState> = MappedFlow(
        SortedFlow(
            repo.blockedPlayers()
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
                .filterNotNull()
        )
    )

    // True when the repository reports no error.
    final override suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO to keep the repository call off the caller's thread; any non-null
        // error makes the result false.
        repo.refreshBlockedPlayers().error == null
    }

    companion object
}
