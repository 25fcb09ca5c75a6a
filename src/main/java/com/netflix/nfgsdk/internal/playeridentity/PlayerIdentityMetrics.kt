package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.event.discrete.game.PreferredLanguageReset
import com.netflix.cl.model.event.discrete.game.PreferredLanguageResetCached
import com.netflix.cl.model.event.discrete.game.PreferredLanguageResetEnd
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSet
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSetCached
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSetEnd
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGetError
import com.netflix.cl.model.event.discrete.game.mobile.GamerProfileIdAccess
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.metrics.ErrorMetricMapper

/**
 * Metric builder for player identity operations.
 *
 * This class encapsulates metric construction and logging for all
 * identity-related metric events.
 *
 * @param clClient The CL logger used for emitting metrics
 */
internal class PlayerIdentityMetrics(
    private val clClient: ClLogger,
) {
    /**
     * Log GetPlayerIdentitiesRequest when getting multiple player profiles.
     *
     * @param playerIds List of player IDs to request
     * @param correlationId Unique correlation ID for tracing
     */
    fun sendPlayerIdentitiesRequest(
        playerIds: List<String>,
        correlationId: String?,
    ) {
        // The IDs are copied to an array in list order. Duplicates and an empty list are logged as
        // given, with no filtering.
        clClient.logEvent(
            GetPlayerIdentitiesRequest(
                playerIds.toTypedArray(),
                correlationId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log GetPlayerIdentitiesResponse with results.
     *
     * @param result The result containing player profiles or error
     * @param correlationId Unique correlation ID for tracing
     */
    fun sendPlayerIdentitiesResponse(
        result: NetflixResult<Map<String, ProfileResult>>,
        correlationId: String?,
    ) {
        // Each entry of result.data becomes one PlayerIdentityResult, in the map's value order.
        // The map keys (the requested IDs) are not logged, so an entry without a profile carries a
        // null identity. Per-entry codes -2002 and -2003 map to notFound and unavailable. Any
        // other code, and an entry with no error, are reported as ok. When data is null the event
        // gets an empty array rather than null.
        clClient.logEvent(
            GetPlayerIdentitiesResponse(
                getPlayerIdentityServiceStatus(result.error?.code),
                result.data?.values?.map { playerProfileResult ->
                    PlayerIdentityResult(
                        playerProfileResult.profile?.let { profile ->
                            PlayerIdentity(profile.playerId)
                        },
                        when (playerProfileResult.error?.code?.toInt()) {
                            -2002 -> PlayerStatus.notFound
                            -2003 -> PlayerStatus.unavailable
                            else -> PlayerStatus.ok
                        },
                    )
                }?.toTypedArray() ?: arrayOf(),
                correlationId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Maps NetflixResult error codes to PlayerIdentityServiceStatus.
     *
     * @param errorCode The error code from NetflixResult, or null if successful
     * @return The corresponding PlayerIdentityServiceStatus
     */
    private fun getPlayerIdentityServiceStatus(errorCode: Number?): PlayerIdentityServiceStatus =
        when (errorCode?.toInt()) {
            -7 -> PlayerIdentityServiceStatus.errorNetwork
            -2 -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
            -2001 -> PlayerIdentityServiceStatus.errorLimitExceeded
            -1 -> PlayerIdentityServiceStatus.errorUnknown
            // A null code means the result carried no error and is the only path to ok. Both -1
            // and every unlisted code fall through to errorUnknown, so a new service code needs
            // its own branch here to be reported distinctly.
            null -> PlayerIdentityServiceStatus.ok
            else -> PlayerIdentityServiceStatus.errorUnknown
        }

    /**
     * Log GamerProfileIdAccess event for tracking gamer profile ID usage.
     *
     * @param correlationId Unique correlation ID for tracing
     */
    fun sendGamerProfileIdAccess(correlationId: String?) {
        // This event records only that an access happened. Apart from the correlation ID and SDK
        // type, it carries no payload.
        clClient.logEvent(
            GamerProfileIdAccess(
                null,
                correlationId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log ErrorOccurred event for identity operations.
     *
     * @param message Detailed error message
     * @param code Error code for categorization
     * @param correlationId Unique correlation ID for tracing
     */
    fun sendIdentityError(
        message: String,
        code: String?,
        correlationId: String?,
    ) {
        // The code is nullable and is forwarded as-is, so an error without a code is still logged
        // under ErrorType.identity with only its message.
        clClient.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(
                    code,
                    message,
                    false,
                    null,
                    null,
                ),
                correlationId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log CurrentProfileGetError for profile fetch errors.
     *
     * @param origin Where the error originated
     * @param correlationId Unique correlation ID for tracing
     * @param sdkError SDK error information
     */
    fun sendCurrentProfileError(
        origin: String,
        correlationId: String?,
        sdkError: com.netflix.games.Error,
    ) {
        // The first ErrorDetails field receives the name looked up by ErrorCodes.getErrorString,
        // and the second receives the numeric code rendered as text. ErrorType.profile separates
        // these events from the identity errors sent by sendIdentityError.
        clClient.logEvent(
            CurrentProfileGetError(
                1L,
                null,
                null,
                ErrorType.profile,
                origin,
                ErrorDetails(
                    ErrorCodes.getErrorString(sdkError.code),
                    sdkError.code.toString(),
                    false,
                    null,
                    null,
                ),
                correlationId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log PreferredLanguageSet metric for preferred language configuration.
     *
     * @param preferredLanguage The preferred language code
     * @param preferredLanguageName The preferred language name
     * @param correlationId Unique correlation ID for tracing
     */
    fun sendPreferredLanguageSet(
        preferredLanguage: String,
        preferredLanguageName: String,
        correlationId: String?,
    ) {
        // The payload is identical to sendPreferredLanguageSetCached; only the event type tells
        // the two apart.
        clClient.logEvent(
            PreferredLanguageSet(
                preferredLanguage,
                preferredLanguageName,
                correlationId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log PreferredLanguageSetCached metric for cached preferred language configuration.
     *
     * @param preferredLanguage The preferred language code
     * @param preferredLanguageName The preferred language name
     * @param correlationId Unique correlation ID for tracing
     */
    fun sendPreferredLanguageSetCached(
        preferredLanguage: String,
        preferredLanguageName: String,
        correlationId: String?,
    ) {
        // The fields match sendPreferredLanguageSet, so a cached hit is distinguished purely by
        // this event class.
        clClient.logEvent(
            PreferredLanguageSetCached(
                preferredLanguage,
                preferredLanguageName,
                correlationId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log PreferredLanguageSetEnd metric for preferred language configuration completion.
     *
     * @param preferredLanguage The preferred language code
     * @param origin Origin of the operation
     * @param correlationId Unique correlation ID for tracing
     * @param isSuccessful Whether the operation was successful
     * @param result NetflixResult with optional error details
     * @param durationMs Duration of the operation in milliseconds
     */
    fun sendPreferredLanguageSetEnd(
        preferredLanguage: String,
        origin: String,
        correlationId: String?,
        isSuccessful: Boolean,
        result: NetflixResult<String?>,
        durationMs: Long,
    ) {
        // isSuccessful comes from the caller and is not derived from result.error, so the caller
        // keeps the two consistent. The constructor arguments are positional; preferredLanguage
        // leads here but sits after durationMs in PreferredLanguageResetEnd.
        clClient.logEvent(
            PreferredLanguageSetEnd(
                preferredLanguage,
                null,
                isSuccessful,
                1L,
                ErrorMetricMapper.failureDetail(result.error),
                ErrorMetricMapper.failureCount(result.error),
                durationMs,
                origin,
                correlationId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log PreferredLanguageReset metric for reset preferred language.
     *
     * @param preferredLanguage The preferred language code
     * @param preferredLanguageName The preferred language name
     */
    fun sendPreferredLanguageReset(
        preferredLanguage: String,
        preferredLanguageName: String?,
    ) {
        // preferredLanguageName is nullable for resets, unlike the Set events where it is
        // required.
        clClient.logEvent(
            PreferredLanguageReset(
                preferredLanguage,
                preferredLanguageName,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log PreferredLanguageResetCached metric for cached reset preferred language.
     *
     * @param preferredLanguage The preferred language code
     * @param preferredLanguageName The preferred language name
     */
    fun sendPreferredLanguageResetCached(
        preferredLanguage: String,
        preferredLanguageName: String?,
    ) {
        // The fields match sendPreferredLanguageReset; only the event class marks the value as
        // coming from cache.
        clClient.logEvent(
            PreferredLanguageResetCached(
                preferredLanguage,
                preferredLanguageName,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log PreferredLanguageResetEnd metric for preferred language reset completion.
     *
     * @param preferredLanguage The preferred language code
     * @param preferredLanguageName The preferred language name
     * @param isSuccessful Whether the operation was successful
     * @param durationMs Duration of the operation in milliseconds
     * @param result NetflixResult with optional error details
     */
    fun sendPreferredLanguageResetEnd(
        preferredLanguage: String,
        preferredLanguageName: String?,
        isSuccessful: Boolean,
        durationMs: Long,
        result: NetflixResult<String?>,
    ) {
        // Unlike the Set variants, reset events take no correlationId, so they cannot be joined to
        // a request trace. preferredLanguageName may be null and is passed through unchanged.
        clClient.logEvent(
            PreferredLanguageResetEnd(
                null,
                isSuccessful,
                1L,
                ErrorMetricMapper.failureDetail(result.error),
                ErrorMetricMapper.failureCount(result.error),
                durationMs,
                preferredLanguage,
                preferredLanguageName,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log LegacyNetflixAccessTokenGet metric when fetching the Netflix access token.
     *
     * @param accountToken Account token used for the request
     * @param correlationId Unique correlation ID for tracing
     */
    fun sendLegacyNetflixAccessTokenGet(
        accountToken: String,
        correlationId: String?,
    ) {
        // The account token is placed into the event exactly as received.
        clClient.logEvent(
            LegacyNetflixAccessTokenGet(
                accountToken,
                correlationId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /**
     * Log LegacyNetflixAccessTokenGetEnd metric after fetching the Netflix access token.
     *
     * @param accountToken Account token used for the request
     * @param correlationId Unique correlation ID for tracing
     * @param durationMs Duration of the operation in milliseconds
     * @param result NetflixResult with optional error details
     */
    fun sendLegacyNetflixAccessTokenGetEnd(
        accountToken: String,
        correlationId: String?,
        durationMs: Long,
        result: NetflixResult<String?>
    ) {
        // Failure detail and failure count are both derived from result.error through
        // ErrorMetricMapper. A result without an error therefore yields whatever the mapper
        // produces for null.
        clClient.logEvent(
            LegacyNetflixAccessTokenGetEnd(
                null,
                result.error == null,
                1L,
                ErrorMetricMapper.failureDetail(result.error),
                ErrorMetricMapper.failureCount(result.error),
                durationMs,
                accountToken,
                correlationId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }
}
