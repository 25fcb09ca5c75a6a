/*
 * Builds the settings SnapshotViewModel for a ViewModelProvider, passing the repository and
 * AppView the factory holds; any other requested class throws IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.settings.SnapshotViewModel as SocialViewModel

class SnapshotViewModelFactory(
    private val repo: SocialRepo,
    private val appView: AppView
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(SocialViewModel::class.java) -> {
            // The unchecked cast holds because this branch only runs when T accepts a
            // SnapshotViewModel.
            SocialViewModel(repo, appView) as T
        }

        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
