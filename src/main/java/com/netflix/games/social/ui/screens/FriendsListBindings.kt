package com.netflix.games.social.ui.screens

import com.netflix.games.social.ui.FriendsListViewModel
import com.netflix.games.social.ui.viewmodels.events.FriendsClEvent
import com.netflix.games.social.ui.viewmodels.events.FriendsUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The friends screen's reads of its view model, under the screen's names. */
/** Add friends opens find friends; the other events go to the view model's handler. */
internal val FriendsListViewModel.uiEventHandler: UiEventHandler
    get() = UiEventHandler { event ->
        if (event == FriendsUiEvent.AddFriendsClicked) openRelatedScreen() else uiEventHandler().onUiEvent(event)
    }

/** A logged click is the selection of its target's view. */
internal val FriendsListViewModel.clEventHandler: ClEventHandler
    get() = ClEventHandler { event -> if (event is FriendsClEvent.ButtonClicked) logSelected(event.appView, event.target) }

internal val FriendsListViewModel.isInitialLoading: StateFlow<Boolean> get() = loading

internal val FriendsListViewModel.isRefreshing: StateFlow<Boolean> get() = updatingState()

internal val FriendsListViewModel.showError get() = error

internal val FriendsListViewModel.friendsSections get() = sections

/** Nothing in the build launches a game from the friends list. */
internal val FriendsListViewModel.isLaunchingGame: StateFlow<Boolean> get() = notLaunching

private val notLaunching = MutableStateFlow(false).asStateFlow()

/**
 * The player card's states (the player, the block and report requests, each player's actions): the
 * card and its view model are not in the build, so no card is open.
 */
internal val FriendsListViewModel.headerState: StateFlow<Any?> get() = noCard
internal val FriendsListViewModel.primarySection: StateFlow<Any?> get() = noCard
internal val FriendsListViewModel.secondarySection: StateFlow<Any?> get() = noCard
internal val FriendsListViewModel.itemStates: StateFlow<Any?> get() = noCard

private val noCard = MutableStateFlow<Any?>(null).asStateFlow()
