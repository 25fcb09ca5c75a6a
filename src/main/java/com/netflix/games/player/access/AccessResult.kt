package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * The outcome of a player access check or of the sign-in (SSO) flow: the next access state, the
 * status behind it, and what the next screen needs.
 */
data class AccessResult(
    val playerAccess: AccessState,
    val accountProfileStatus: Status,
    val moduleState: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val detailText: String? = null,
    /** The moderation notice to show when the profile is under a moderation action. */
    val moderationMessage: ModerationMessage? = null,
) {
    fun status(): AccessState = playerAccess
}
