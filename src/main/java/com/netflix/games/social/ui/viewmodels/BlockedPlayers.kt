package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

/** The blocked players screen's view model, as its activity and screen name it. */
typealias BlockedPlayersViewModel = com.netflix.games.social.ui.BlockedPlayersViewModel

/** Where the blocked players screen goes next. */
enum class BlockedPlayersEvent { Idle, Consumed, NavigateBack, Retry }

/** Builds the blocked players screen's view model over [repo] for [appView]. */
class BlockedPlayersViewModelFactory(
    private val repo: SocialRepo,
    private val appView: AppView,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(BlockedPlayersViewModel::class.java) -> BlockedPlayersViewModel(repo, appView) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
