package com.netflix.games.social

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/** What the game menu asks of the social side: whether a player is signed in, and the social switches. */
object NetflixGamesMenuRepoImpl {
    /** Whether a profile of an account is signed in (the social lists need one). */
    fun isSignedInToNetflixGames(): Boolean =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)
            ?.getCurrentProfileGuid() != null

    /** The SDK config's social feature flags. */
    fun getSocialFeatureFlags(): SocialFeatureFlags = SocialFeatures.instance.socialFeatureFlags()
}
