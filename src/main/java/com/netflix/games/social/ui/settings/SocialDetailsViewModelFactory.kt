/*
 * Builds the view model imported as SocialDetailsViewModel, an alias for FriendsListViewModel,
 * from the stored repo and view when the requested class is it or a supertype of it. Any other
 * requested class throws IllegalArgumentException.
 */
package com.netflix.games.social.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.FriendsListViewModel as SocialDetailsViewModel

class SocialDetailsViewModelFactory(
  private val repo: SocialRepo,
  private val view: AppView,
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass.isAssignableFrom(SocialDetailsViewModel::class.java)) {
      return SocialDetailsViewModel(repo, view) as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
