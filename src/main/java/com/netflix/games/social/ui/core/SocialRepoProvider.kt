package com.netflix.games.social.ui.core

/** Where the find friends screen gets its repository. */
typealias SocialRepoProvider = com.netflix.games.social.ui.provider.SocialRepoProvider
