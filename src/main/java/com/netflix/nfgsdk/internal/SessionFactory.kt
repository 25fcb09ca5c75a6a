package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.config.SessionConfig
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.hooks.R8Hooks
import com.netflix.nfgsdk.internal.progression.ProgressionContext
import com.netflix.games.config.NfGamesConfig

/** The access checker factory ([AccessCheckerFactory]) whose checker GameSessionFactory makes in [init]. */
interface SessionFactory : AccessCheckerFactory {
    fun init(
        context: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        logger: ClLogger,
        eventReporter: DiscoveryConfig,
        r8Helper: R8Hooks,
        value: String,
        config: SessionConfig,
    ): SdkSessionProvider

    override fun create(
        gameAppContext: GameAppContext,
        netflixPlatform: NetflixPlatform,
        userAgent: UserAgent,
        clLogger: ClLogger,
        metricsLogger: DiscoveryConfig,
        progressionContext: ProgressionContext,
        deviceType: String,
        nfGamesConfig: NfGamesConfig,
    ): AccessCheck = init(gameAppContext, netflixPlatform, userAgent, clLogger, metricsLogger, progressionContext, deviceType, nfGamesConfig)
}

/** The access checker factory, as AccessServiceImpl names it. */
typealias DefaultAccessCheckerFactory = GameSessionFactory

/** The SDK context AccessServiceImpl keeps for its metrics; nothing reads it yet. */
class MetricsHelper(private val context: GameAppContext)
