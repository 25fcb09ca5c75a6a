/*
 * Implements SessionFactory by passing every init argument, unchanged and in the same order, to a
 * new PlayerAccessSessionProvider, which it returns as the SdkSessionProvider.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.config.SessionConfig
import com.netflix.games.player.access.PlayerAccessSessionProvider
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.hooks.R8Hooks

class GameSessionFactory : SessionFactory {
    override fun init(
        context: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        logger: ClLogger,
        eventReporter: DiscoveryConfig,
        r8Helper: R8Hooks,
        value: String,
        config: SessionConfig
    ): SdkSessionProvider {
        // A new provider is built on each call, and nothing is cached or checked here.
        return PlayerAccessSessionProvider(
            context,
            platform,
            userAgent,
            logger,
            eventReporter,
            r8Helper,
            value,
            config
        )
    }
}
