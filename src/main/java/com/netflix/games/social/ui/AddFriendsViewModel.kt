/*
 * Backs the add-friends screen with two streams: a sorted suggested-friends section and the state
 * of a search by handle. Suggested friends flow from the repo through sorting into one
 * FriendsSection. UI events enter through uiEventHandler, which sends handle searches to search
 * and passes every other event to the base class. search writes its progress into isValid, which
 * headerState mirrors as a RequestState for the search field.
 */
package com.netflix.games.social.ui

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.Error
import com.netflix.games.NetflixGames
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.addfriends.events.AddFriendsEvent
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.friends.FriendsSection
import com.netflix.games.social.ui.components.friends.FriendsSectionType
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

open class AddFriendsViewModel(
  private val repo: SocialRepo,
  view: AppView,
  metrics: SocialLogger = DefaultSocialLogger(),
) : BaseSocialViewModel(repo, view, metrics) {

  // Upstream stays shared for 5 seconds after the last subscriber leaves.
  private val metricList: Flow<List<SocialPlayer>> =
    repo.suggestedFriends().stateIn(
      viewModelScope,
      SharingStarted.WhileSubscribed(5000),
      null,
    ).filterNotNull()

  /**
   * Each list the repo emits is re-sorted in full by suggestedFriendsComparator before it is
   * turned into a section.
   */
  private val sortedMetricList: Flow<List<SocialPlayer>> =
    metricList.map { list -> list.sortedWith(suggestedFriendsComparator()) }

  /**
   * Every sorted player becomes one PlayerListItem.Player, in the same order, and the section
   * always allows view-all.
   */
  private val itemMetrics: Flow<FriendsSection> = sortedMetricList.map { list ->
    FriendsSection(
      itemState = FriendsSectionType.SuggestedFriend,
      sectionTitleRes = R.string.social_add_friends_screen_suggested_friends_section_header,
      enableViewAll = true,
      items = list.map { PlayerListItem.Player(it) }.toImmutableList(),
    )
  }
  fun suggestedFriendsSection(): Flow<FriendsSection> = itemMetrics

  /**
   * Starts Idle and turns Loading while a search runs. It ends as Failure for a self-search or an
   * unknown handle, and Idle otherwise.
   */
  private val isValid = MutableStateFlow<LoadState<Unit>>(LoadState.Idle)
  fun searchState(): StateFlow<LoadState<Unit>> = isValid.asStateFlow()

  private val uiEventHandler = object : UiEventHandler {
    // AddFriendsEvent has only the SearchByHandle branch here, so any other event reaches the base
    // class's handler unchanged.
    override fun onUiEvent(event: UiEvent) = when (event) {
      is AddFriendsEvent -> when (event) {
        is AddFriendsEvent.SearchByHandle -> search(event.handle)
      }
      else -> super@AddFriendsViewModel.eventHandler().onUiEvent(event)
    }
  }

  /**
   * Final, so subclasses cannot take search events away from this ViewModel's routing.
   */
  final override fun eventHandler(): UiEventHandler = uiEventHandler

  private var searchJob: Job? = null

  protected fun search(handle: String) {
    // Only the newest search may write state: a search for "ab" started while "a" is running
    // cancels "a".
    searchJob?.cancel()
    searchJob = viewModelScope.launch {
      try {
        isValid.emit(LoadState.Loading)
        val profile = repo.currentUserProfile()
        // The match ignores case, so "Bob#1" blocks a search for "bob#1". A null profile never
        // matches, and the search goes on.
        if (handle.equals(profile?.fullHandle, true)) {
          isValid.emit(
            LoadState.Failure(
              Error(StatusCode.SOCIAL_INTERNAL_PLAYER_CANNOT_SEARCH_FOR_SELF.getValue(), "Player can't search for their own handle"),
            ),
          )
          return@launch
        }
        val result = repo.searchPlayer(handle)
        // A found player resets the state and opens the card. There is no return here, so an error
        // on the same result is still handled below.
        result.data?.playerId()?.let {
          isValid.emit(LoadState.Idle)
          onPlayerFound(it)
        }
        val error = result.error ?: return@launch
        // An unknown handle stays inline as Failure. Any other error code resets the field and
        // goes to the base class's error display instead.
        if (error.code == StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.getValue()) {
          isValid.emit(LoadState.Failure(Error(error.code, error.message)))
          return@launch
        }

        isValid.emit(LoadState.Idle)
        showError(ShowError(showError = true, errorCode = error.code))
      } catch (e: CancellationException) {
        // Reset the state only if no newer search has replaced this one.
        if (searchJob === coroutineContext[Job]) isValid.emit(LoadState.Idle)
        // Rethrown so the coroutine still ends as cancelled.
        throw e
      }
    }
  }

  /** A found player's card, opened as the game opens it ([com.netflix.games.social.SocialApi.showSocialModal]). */
  private fun onPlayerFound(playerId: String) = NetflixGames.getInstance().socialApi.showSocialModal(playerId)

  /** The search's state as the search field shows it. */
  val headerState: StateFlow<RequestState<Unit>> = isValid.map { state ->
    when (state) {
      // Eager sharing gives the search field a current value before anything collects it.
      LoadState.Idle -> RequestState.Idle
      LoadState.Loading -> RequestState.Loading
      is LoadState.Failure -> RequestState.Error(state.error)
      is LoadState.Success -> RequestState.Success(state.data)
    }
  }.stateIn(viewModelScope, SharingStarted.Eagerly, RequestState.Idle)

  companion object
  /**
   * Runs on the IO dispatcher and reports success as the absence of an error in the refresh
   * result.
   */
  final override suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
    repo.refreshSuggestedFriends().error == null
  }
}
