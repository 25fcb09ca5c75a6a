/*
 * Gives the access check short names for two GraphQL client helpers and for the parts of the
 * NgpCheckAccess answer. executeMutation just calls mutate, and getMessage returns the response's
 * trace id. Each property reads one generated field under another name, so a name here may differ
 * from the field it reads: `launch` reads the grant's limits, and `platform` reads the
 * exceeded-limit error's reason. A grant is read down from checkAccess through onNgpAccessGranted
 * and grant. A denial is read down through onNgpAccessDenied.
 */
package com.netflix.mediaclient.service.user.game.access

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation as Check
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

// The access check's names for the NgpCheckAccess answer's parts: a grant carries the renewed
// access token, its expiry and the limits (the play token, or the limit exceeded); a denial its
// action, message and the profile's moderation enforcement.

internal suspend fun <M : Mutation.Data> GraphQLClient.executeMutation(mutation: Mutation<M>, sessionToken: String): ApolloResponse<M> =
    mutate(mutation)

/** The response's message is its trace id. */
internal fun <D : Operation.Data> ResponseUtils.getMessage(response: ApolloResponse<D>): String? = traceId(response)

internal val Check.Data.checkAccess get() = ngpCheckAccess
internal val Check.NgpCheckAccess.onNgpAccessGranted get() = onNGPAccess
internal val Check.NgpCheckAccess.onNgpAccessDenied get() = onNGPAccessDeniedError
internal val Check.OnNGPAccess.grant get() = renewedAccessToken
internal val Check.RenewedAccessToken.id get() = token
internal val Check.OnNGPAccess.expiresIn get() = ngpTokenExpirationEpoch
/**
 * The limits have two cases: onUrlLaunchInfo carries the play token, and onNativeLaunchInfo
 * carries the exceeded-limit error.
 */
internal val Check.OnNGPAccess.launch get() = limits
internal val Check.Limits.onUrlLaunchInfo get() = onNGPLimits
internal val Check.OnNGPLimits.url get() = ngpToken
internal val Check.Limits.onNativeLaunchInfo get() = onNGPLimitsExceededError
internal val Check.OnNGPLimitsExceededError.platform get() = reason
internal val Check.OnNGPLimitsExceededError.app get() = localizedString
internal val Check.LocalizedString.id get() = value
/**
 * A denial's moderation is the player's active enforcement, and its ban, suspension and warning
 * parts are each read separately.
 */
internal val Check.OnNGPAccessDeniedError.moderation get() = player
internal val Check.Player.action get() = activeEnforcement
internal val Check.ActiveEnforcement.ban get() = onNGPEnforcement_Ban
internal val Check.ActiveEnforcement.suspension get() = onNGPEnforcement_Suspension
internal val Check.OnNGPEnforcement_Suspension.endDate get() = restrictedUntil
internal val Check.ActiveEnforcement.warning get() = onNGPEnforcement_Warning
internal val Check.OnNGPEnforcement_Warning.message get() = enforcementId
internal val Check.OnNGPAccessDeniedError.reason get() = action
/**
 * The action's raw string is the form NgpAccessStatusMapper.fromErrorDetail matches against
 * StatusCode names after NGP_ACCESS_.
 */
internal val com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedErrorAction.code get() = rawValue
internal val Check.OnNGPAccessDeniedError.details get() = localizedString
internal val Check.LocalizedString1.message get() = value
