package com.netflix.games.social.ui.screens.addfriends

import com.netflix.games.social.ui.addfriends.events.AddFriendsEvent

/** The find friends screen's events, as its search field sends them. */
object AddFriendsUiEvent {
    fun SearchHandle(handle: String): AddFriendsEvent = AddFriendsEvent.SearchByHandle(handle)
}
