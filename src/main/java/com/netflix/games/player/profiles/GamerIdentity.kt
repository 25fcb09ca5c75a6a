/*
 * Serves a legacy gamer profile id and access token that are fixed at construction, gated by SDK
 * config flags, and reports each request's outcome through the event reporter. The profile id path
 * checks the config flag, then the stored id, and each branch makes one putMetric call. The token
 * path takes a start time, calls getMetric under a fresh event id, builds the result, and then
 * reports that result with the elapsed time under the same event id.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.internal.TimeProvider
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.identity.IdentityInfoProvider
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityMetrics as PlayerIdentityReporter
import java.util.UUID

/**
 * Implementation of [GamerIdentityProvider].
 *
 * This class is all handled locally.
 */
internal class GamerIdentity (
    private val profileId: String?,
    private val accessToken: String?,
    private val eventReporter: PlayerIdentityReporter,
    private val identityInfo: IdentityInfoProvider,
    private val sdkConfig: SdkConfigAgent,
    private val metrics: TimeSource = TimeProvider
) : GamerIdentityProvider {
    override fun getGamerProfileId(): NetflixResult<String> {
        // When the flag is off, this returns error -9 before the stored id is looked at, after
        // reporting the not-supported status code.
        if (!sdkConfig.isLegacyGamerProfileIdEnabled()) {
            eventReporter.putMetric(
                StatusCode.LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED.value.toString(),
                StatusCode.LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED.toString(),
                identityInfo.getInfo()
            )
            return NetflixResult.withError(-9, "Legacy gamer profile ID is not configured for this game")
        }

        // A non-null id reports only the identity info and returns it as data; a null id reports
        // the creation-failure status code and returns error -1.
        val id = profileId?.let {
            eventReporter.putMetric(identityInfo.getInfo())
            NetflixResult.withData(it)
        }
            ?: run {
                eventReporter.putMetric(
                    StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE.value.toString(),
                    StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE.toString(),
                    identityInfo.getInfo()
                )
                NetflixResult.withError(-1, "Gamer profile ID is not available")
            }

        return id
    }

    override fun getGamerAccessToken(): NetflixResult<String> {
        // The random event id pairs the getMetric call here with the reportAccessTokenResult call
        // below.
        val eventId = UUID.randomUUID().toString()
        val startTime = metrics.now()
        eventReporter.getMetric(eventId, identityInfo.getInfo())

        // An invalid config or unsupported legacy tokens both give error -9; only when both checks
        // pass does the stored token decide between data and error -1.
        var tokenResult = if (!sdkConfig.isValid() || !sdkConfig.isLegacyGamerAccessTokenSupported) {
            NetflixResult.withError(-9, "Legacy gamer access token is not configured for this game")
        } else {
            accessToken
                ?.let { NetflixResult.withData(it) }
                ?: NetflixResult.withError(
                    -1,
                    "Gamer access token is not available",
                )
        }

        // The start time was taken before getMetric, so the duration covers that call as well as
        // building the result, in the units of the injected TimeSource.
        val duration = metrics.now() - startTime
        eventReporter.reportAccessTokenResult(eventId, identityInfo.getInfo(), duration, tokenResult)

        return tokenResult
    }
}
