package com.netflix.games.player.profiles

import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

object ProfilesApiFactory {
    fun create(
        platform: NetflixPlatform,
        userAgent: UserAgent,
        settings: Logger,
        sdkConfigAgent: SdkConfigAgent,
        logger: ClLogger,
        gameConfig: Logger,
    ): ProfilesApi {
        // Both collaborators receive the same platform, userAgent, settings, logger and
        // gameConfig. Only the user agent's client also gets sdkConfigAgent.
        return ProfilesClientImpl(
            UserAgentProfilesClient(platform, userAgent, settings, sdkConfigAgent, logger, gameConfig),
            ProfileSource(platform, userAgent, settings, logger, gameConfig),
            gameConfig,
        )
    }
}
