package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.AccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.session.SessionState

/** One player access check, as the checker factory ([AccessCheckerFactory]) creates it. */
interface AccessCheck {
    suspend fun check(): AccessResult
}

/** The checker factory's product, as GameSessionFactory names it. */
typealias SdkSessionProvider = AccessCheck

/**
 * [BaseAccessCheck] under the names PlayerAccessChecker calls: its check is [checkPlayerAccess],
 * reported through [reportResult]; the game session as [sessionState], the discovery settings as
 * [discoverySettings], and the game's id (its package).
 */
abstract class AccessCheckerBase(
    sdkContext: GameAppContext,
    platform: NetflixPlatform,
    userAgent: UserAgent,
    clLogger: ClLogger,
    metricsLogger: DiscoveryConfig,
    protected val sessionState: SessionState,
    nfgSdk2Guid: String,
) : BaseAccessCheck(sdkContext, platform, userAgent, clLogger, metricsLogger, sessionState, nfgSdk2Guid), AccessCheck {
    protected val gameId: String = sdkContext.packageName
    protected val discoverySettings: DiscoveryConfig = metricsLogger

    abstract suspend fun checkPlayerAccess(): AccessResult

    override suspend fun check(): AccessResult = checkPlayerAccess()

    protected fun reportResult(result: AccessResult) = logResult(result)
}
