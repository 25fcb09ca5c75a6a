package com.netflix.games.social.ui.addfriends.events

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the find friends screen asks of its view model. */
sealed interface AddFriendsEvent : UiEvent {
    data class SearchByHandle(val handle: String) : AddFriendsEvent
}
