package com.netflix.games.social.ui.findfriends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

/** The find friends screen's view model, as its activity names it. */
typealias FindFriendsViewModel = com.netflix.games.social.ui.AddFriendsViewModel

/** Where the find friends screen goes next. */
enum class FindFriendsEvent { Exit, Back, Idle, Refresh }

/** Builds the find friends screen's view model over [repo] for [appView]. */
class FindFriendsViewModelFactory(
    private val repo: SocialRepo,
    private val appView: AppView,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(FindFriendsViewModel::class.java) -> FindFriendsViewModel(repo, appView) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
