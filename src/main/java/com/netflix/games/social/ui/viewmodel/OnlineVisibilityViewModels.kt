package com.netflix.games.social.ui.viewmodel

/** The online visibility screen's view model and factory, as its activity and screen name them. */
typealias OnlineVisibilityViewModel = com.netflix.games.social.ui.settings.SnapshotViewModel
typealias OnlineVisibilityViewModelFactory = com.netflix.games.social.ui.settings.SocialOverviewViewModelFactory
