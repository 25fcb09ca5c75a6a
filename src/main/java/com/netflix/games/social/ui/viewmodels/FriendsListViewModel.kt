package com.netflix.games.social.ui.viewmodels

/** The friends screen's view model, as the screen names it. */
typealias FriendsListViewModel = com.netflix.games.social.ui.FriendsListViewModel
