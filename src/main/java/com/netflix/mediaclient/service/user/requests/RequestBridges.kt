package com.netflix.mediaclient.service.user.requests

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.ngp.SignupStatusMapper
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageListener

// The requests' names for the answers' parts.

/** The profile switch's answer: its result, the gamer profile and access token given, the player's id. */
internal val ProfileSwitchMutation.Data.switchProfile: ProfileSwitchMutation.NgpProfileSwitch?
    get() = ngpProfileSwitch

internal val ProfileSwitchMutation.NgpProfileSwitch.onProfileSwitchSuccess: ProfileSwitchMutation.OnNGPProfileSwitchSuccess?
    get() = onNGPProfileSwitchSuccess

internal val ProfileSwitchMutation.NgpProfileSwitch.onProfileSwitchError: ProfileSwitchMutation.OnNGPProfileSwitchFailure?
    get() = onNGPProfileSwitchFailure

internal val ProfileSwitchMutation.OnNGPProfileSwitchSuccess.player: ProfileSwitchMutation.NgpAuthenticatedUser?
    get() = ngpAuthenticatedUser

internal val ProfileSwitchMutation.NgpAuthenticatedUser.playerId: String
    get() = id

internal val ProfileSwitchMutation.OnNGPProfileSwitchSuccess.gamerProfile: ProfileSwitchMutation.NgpProfile
    get() = ngpProfile

internal val ProfileSwitchMutation.NgpProfile.gamerProfileId: String
    get() = id

internal val ProfileSwitchMutation.OnNGPProfileSwitchSuccess.credentials: ProfileSwitchMutation.AccessToken
    get() = accessToken

internal val ProfileSwitchMutation.AccessToken.accessToken: String
    get() = token

internal val ProfileSwitchMutation.OnNGPProfileSwitchFailure.code: ImageLoaderImageListener
    get() = reason

internal val ProfileSwitchMutation.OnNGPProfileSwitchFailure.message: ProfileSwitchMutation.LocalizedString?
    get() = localizedString

/** The profile switch's failure reasons map to statuses as the signup mapper's error statuses. */
internal typealias ProfileSwitchStatusMapper = SignupStatusMapper

internal fun SignupStatusMapper.toStatus(code: ImageLoaderImageListener, message: ProfileSwitchMutation.LocalizedString?) =
    errorStatus(code, message)

/** A status carries the server's localized message as its message. */
internal fun Status.hasLocalizedMessage(): Boolean = message != null

internal val Status.localizedMessage: String?
    get() = message

/** The configuration cache's name for the account upgrade configuration's fetcher. */
typealias AccountUpgradeConfigRequest = com.netflix.mediaclient.service.user.config.AccountUpgradeConfigFetcher
