package com.netflix.games.social.ui.provider

import com.netflix.games.social.SocialComponent
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

object SocialRepoProvider {
    fun createSocialRepo(): SocialRepo {
        // Looked up by name with a safe cast, so this is null when the platform is absent or the
        // agent has another type.
        val gameFeaturesAgent = NetflixPlatformProvider.netflixPlatformProperty?.serviceManager
            ?.getAgentByName("GameFeaturesAgent") as? GameFeaturesAgent

        // requireNotNull throws if the service manager exists but lacks this agent. The result is
        // null only when there is no platform or service manager.
        val sdkConfigAgent = NetflixPlatformProvider.netflixPlatformProperty?.serviceManager
            ?.let { requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent }

        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.serviceManager
            ?.let { requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent }

        // All three nulls fail with the same IllegalStateException message.
        checkNotNull(gameFeaturesAgent) { "PLATFORM_NOT_INITIALIZED" }
        checkNotNull(sdkConfigAgent) { "PLATFORM_NOT_INITIALIZED" }
        checkNotNull(userAgent) { "PLATFORM_NOT_INITIALIZED" }

        SocialComponent.ensureInitialized()

        return SocialRepoImpl(
            socialDataSource = gameFeaturesAgent.socialDataSource,
            sdkConfigAgent = sdkConfigAgent,
            userAgent = userAgent,
        )
    }
}
