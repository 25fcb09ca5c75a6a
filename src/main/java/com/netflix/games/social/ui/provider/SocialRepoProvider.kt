/*
 * Builds a social repository from two platform service agents and the social data source of the
 * shared games instance, creating a new instance on every call; all three public functions end in
 * the same builder.
 */
package com.netflix.games.social.ui.provider

import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.NetflixGames
import com.netflix.games.social.ui.c.SocialRepoImpl
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

object SocialRepoProvider {
    fun createSocialRepo(): SocialRepo {
        // If the platform property is null this yields null, but a present service manager that
        // lacks the agent throws from requireNotNull instead of reaching the checks below.
        val sdkConfigAgent = NetflixPlatformProvider.netflixPlatformProperty?.serviceManager
            ?.let { requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent }

        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.serviceManager
            ?.let { requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent }

        // Both nulls fail with the same IllegalStateException message.
        checkNotNull(sdkConfigAgent) { "PLATFORM_NOT_INITIALIZED" }
        checkNotNull(userAgent) { "PLATFORM_NOT_INITIALIZED" }

        return SocialRepoImpl(
            socialDataSource = NetflixGames.getInstance().socialUiAgent,
            sdkConfigAgent = sdkConfigAgent,
            userAgent = userAgent,
        )
    }

    /** The activities' name for [createSocialRepo]. */
    fun provide(): SocialRepo = createSocialRepo()

    /** The blocked players' and find friends' name for [createSocialRepo]. */
    fun provideSocialRepo(): SocialRepo = createSocialRepo()
}

/**
 * Exposes getAgentRepository() as a property; the lookups above call getAgent on its result.
 */
private val NetflixPlatformImpl.serviceManager get() = getAgentRepository()
