package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.diagnostics.Tracing

// The profiles client's names for its trace lines and for reading player ids.

internal fun Tracing.trace(message: String) = tracing(message)

/** A failed result is written to the trace before it is handed on. */
internal fun <T> Tracing.logIfError(result: NetflixResult<T>): NetflixResult<T> {
    result.error?.let { tracing("error ${it.code}: ${it.message}") }
    return result
}

internal object PlayerIdConverter {
    fun toPlayerId(input: String): Outcome<PlayerId, PlayerId.ParseError> = PlayerId.parse(input)
}

internal val PlayerId.Companion.converter: PlayerIdConverter
    get() = PlayerIdConverter

/** The legacy gamer profile id is still supported by the SDK config. */
internal fun com.netflix.mediaclient.service.config.SdkConfigAgent.isLegacyGamerProfileIdEnabled(): Boolean = isLegacyGamerProfileIdSupported

// The gamer identity reports its reads under these names.
internal fun com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityMetrics.putMetric(correlationId: String?) =
    sendGamerProfileIdAccess(correlationId)

internal fun com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityMetrics.putMetric(code: String, message: String, correlationId: String?) =
    sendIdentityError(message, code, correlationId)

internal fun com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityMetrics.getMetric(eventId: String, correlationId: String?) =
    sendLegacyNetflixAccessTokenGet(eventId, correlationId)

internal fun com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityMetrics.reportAccessTokenResult(
    eventId: String, correlationId: String?, durationMs: Long, result: NetflixResult<String>
) = sendLegacyNetflixAccessTokenGetEnd(eventId, correlationId, durationMs, result)
