package com.netflix.games.social.ui.data

/** Where the player card's activity gets its repository. */
typealias SocialRepoProvider = com.netflix.games.social.ui.provider.SocialRepoProvider
