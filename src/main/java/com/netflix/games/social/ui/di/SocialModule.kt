package com.netflix.games.social.ui.di

/** Where the blocked players screen gets its repository. */
typealias SocialModule = com.netflix.games.social.ui.provider.SocialRepoProvider
