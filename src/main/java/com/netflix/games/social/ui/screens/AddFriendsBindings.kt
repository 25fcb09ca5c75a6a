package com.netflix.games.social.ui.screens

import com.netflix.games.social.ui.AddFriendsViewModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The find friends screen's reads of its view model, under the screen's names. */
internal val AddFriendsViewModel.uiEventHandler: UiEventHandler get() = eventHandler()

/** Nothing on this screen logs client events (the player card and its actions are not in the build). */
internal val AddFriendsViewModel.clEventHandler: ClEventHandler get() = ClEventHandler { }

internal val AddFriendsViewModel.isLoading: StateFlow<Boolean> get() = loading

internal val AddFriendsViewModel.isRefreshing: StateFlow<Boolean> get() = updatingState()

internal val AddFriendsViewModel.showError get() = error

internal val AddFriendsViewModel.suggestedSection get() = suggestedFriendsSection()

/** An empty list shows no section. */
internal val AddFriendsViewModel.isEmpty: StateFlow<Boolean> get() = notEmpty

private val notEmpty = MutableStateFlow(false).asStateFlow()

/** The player card's states: the card is not in the build, so none is open. */
internal val AddFriendsViewModel.uiState: StateFlow<Any?> get() = none
internal val AddFriendsViewModel.impressionData: StateFlow<Any?> get() = none
internal val AddFriendsViewModel.parentImpressionData: StateFlow<Any?> get() = none
internal val AddFriendsViewModel.contentDescriptions: StateFlow<Any?> get() = none

private val none = MutableStateFlow<Any?>(null).asStateFlow()
