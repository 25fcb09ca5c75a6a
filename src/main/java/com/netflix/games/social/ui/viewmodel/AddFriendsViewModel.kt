package com.netflix.games.social.ui.viewmodel

/** The find friends screen's view model, as the screen names it. */
typealias AddFriendsViewModel = com.netflix.games.social.ui.AddFriendsViewModel
