package com.netflix.games.social.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodel.NavigationEvent
import com.netflix.games.social.ui.viewmodels.BlockedPlayersEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.util.NetworkStatus
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A player list screen's view model: the list's load, error and network state, as its screen reads them. */
abstract class SocialListViewModel(
    repo: SocialRepo,
    view: AppView,
    logger: SocialLogger,
) : BaseSocialViewModel(repo, view, logger) {
    /** The screen's navigation, as its activity handles it. */
    val events: LiveData<BlockedPlayersEvent> = navigationEvents.map { event ->
        when (event) {
            NavigationEvent.Retry -> BlockedPlayersEvent.Retry
            NavigationEvent.Back, NavigationEvent.FinishAll -> BlockedPlayersEvent.NavigateBack
            NavigationEvent.OpenRelatedScreen -> BlockedPlayersEvent.Idle
        }
    }

    /** The network as the screen saw it; the first load starts once connected. */
    fun refresh(isConnected: Boolean) = handleAction(NetworkStatus(isConnected))

    fun isConnected(): StateFlow<Boolean> = networkState()

    fun error(): StateFlow<ShowError> = errorState()

    /** No row of these lists logs client events (the player card and its actions are not in the build). */
    fun clEventHandler(): ClEventHandler = ClEventHandler { }

    /** The screen lock (a PIN before the list) is not in the build: the list is never locked. */
    fun isScreenLocked(): StateFlow<Boolean> = unlocked

    fun pinAuthSuccess(): StateFlow<Boolean> = unlocked

    /** The player card's states: the card is not in the build, so none is open and no action runs. */
    fun playerState(): StateFlow<RequestState<SocialPlayer>?> = noPlayer

    fun primaryRequest(): StateFlow<Pair<AppView, RequestState<SocialPlayer>>?> = noRequest

    fun secondaryRequest(): StateFlow<Pair<AppView, RequestState<SocialPlayer>>?> = noRequest

    fun actionStates(): StateFlow<ImmutableMap<String, ImmutableMap<SocialAction, RequestState<Unit>>>> = noActions

    private val unlocked = MutableStateFlow(false).asStateFlow()
    private val noPlayer = MutableStateFlow<RequestState<SocialPlayer>?>(null).asStateFlow()
    private val noRequest = MutableStateFlow<Pair<AppView, RequestState<SocialPlayer>>?>(null).asStateFlow()
    private val noActions =
        MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, RequestState<Unit>>>>(persistentMapOf()).asStateFlow()
}
