package com.netflix.games.social.ui.settings

/** The online visibility screen's view model, as its factory names it. */
typealias SocialOverviewViewModel = SnapshotViewModel
