package com.netflix.games.player.access

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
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
    val textMessage: ModerationMessage? = null,
    /** Decided from the local sign-in state alone, without the server. */
    val offline: Boolean = false,
) {
    fun status(): AccessState = playerAccess

    // The names AccessServiceImpl and BaseAccessCheck read.
    val state: AccessState get() = playerAccess
    val status: Status get() = accountProfileStatus
    val result: AccessState get() = playerAccess
    val message: String? get() = moduleState
    val cached: Boolean get() = offline
    val moderationMessage: ModerationMessage? get() = textMessage
    val error: Error get() = Error(accountProfileStatus.getStatusCode())

    /** The result's status code, and whether it is an error. */
    class Error(val status: StatusCode) {
        val hasError: Boolean get() = status.isError()
    }

    companion object {
        /** Before any check: nothing known yet. */
        fun initial(): AccessResult = AccessResult(AccessState.NOT_READY, CommonStatus.DEFAULT)
    }
}

/** An access check's result, as AccessServiceImpl names it. */
typealias CheckAccessResult = AccessResult

/** An access state published by the access tasks (OnLoginTask, OnLogoutTask). */
typealias AccessStateUpdate = AccessResult
