package com.netflix.games.social

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.netflix.games.social.ui.findfriends.FindFriendsEvent
import com.netflix.games.social.ui.findfriends.FindFriendsViewModel
import com.netflix.games.social.ui.viewmodel.NavigationEvent
import com.netflix.mediaclient.util.NetworkStatus

/** The find friends screen's navigation, as its activity handles it. */
internal val FindFriendsViewModel.events: LiveData<FindFriendsEvent>
    get() = navigationEvents.map { event ->
        when (event) {
            NavigationEvent.FinishAll -> FindFriendsEvent.Exit
            NavigationEvent.Back -> FindFriendsEvent.Back
            NavigationEvent.Retry -> FindFriendsEvent.Refresh
            NavigationEvent.OpenRelatedScreen -> FindFriendsEvent.Idle
        }
    }

/** The network as the screen saw it; the first load starts once connected. */
internal fun FindFriendsViewModel.refresh(isConnected: Boolean) = handleAction(NetworkStatus(isConnected))
