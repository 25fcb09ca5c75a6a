/*
 * Models the outcome of an account request as either a Response or a Failure. Both carry a Status
 * and an optional trace id.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * Because the class is sealed, a when over it needs only the Response and Failure branches to be
 * exhaustive.
 */
sealed class AccountResult {

    /**
     * Every field after traceId defaults to null.
     */
    data class Response(
        val status: Status,
        val traceId: String?,
        val renewedAccessToken: String? = null,
        val ngpToken: String? = null,
        val limitError: LaunchInfo? = null,
        val deniedError: Denial? = null,
        val ngpTokenExpiryEpochSeconds: Double? = null
    ) : AccountResult() {

        data class LaunchInfo(
            val reason: String?,
            val localizedMessage: String?
        )

        data class Denial(
            val action: String,
            val localizedMessage: String?,
            val moderationMessage: ModerationMessage?
        )
    }

    data class Failure(
        val status: Status,
        val traceId: String? = null
    ) : AccountResult()
}
