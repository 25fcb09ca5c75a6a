/*
 * Gives the Android view model provider a FriendsListViewModel built over the repository and app
 * view this factory holds; any other class asked for is rejected.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.FriendsListViewModel
import com.netflix.games.social.ui.SocialRepo

/** Builds the friends screen's view model over [repo] for [appView]. */
class ViewModelFactory(
    private val repo: SocialRepo,
    private val appView: AppView,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also passes a supertype such as ViewModel, which then receives a
        // FriendsListViewModel.
        modelClass.isAssignableFrom(FriendsListViewModel::class.java) -> FriendsListViewModel(repo, appView) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
