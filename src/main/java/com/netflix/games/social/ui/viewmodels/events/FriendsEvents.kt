package com.netflix.games.social.ui.viewmodels.events

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the friends screen asks of its view model. */
sealed interface FriendsUiEvent : UiEvent {
    object AddFriendsClicked : FriendsUiEvent
}

/** What the friends screen logs: a click on [target] of [appView]. */
sealed interface FriendsClEvent : ClEvent {
    data class ButtonClicked(val appView: AppView, val target: AppView) : FriendsClEvent
}
