package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/** The server's access check for the game (NgpCheckAccess), as the access checker reads it. */
sealed class GameCheckResult {
    /** The server answered: access granted ([statusInfo] OK), or denied ([errorDetail], [enforcement]). */
    data class Response(
        val statusInfo: StatusInfo,
        val errorDetail: ErrorDetail? = null,
        val enforcement: Enforcement? = null,
        val detailText: String? = null,
    ) : GameCheckResult()

    /** No answer: why the request failed. */
    data class Error(val status: Status, val detailText: String? = null) : GameCheckResult()

    data class StatusInfo(val code: StatusCode?)

    /** The denial's action, and the notice that goes with it. */
    data class ErrorDetail(val errorCode: String, val errorSubcode: String?, val message: ModerationMessage?)

    /** The moderation action in force on the profile: its type. */
    data class Enforcement(val errorCode: String, val errorSubcode: String?)
}

/** The game's access check, as the game session (GameSessionApi) names it. */
typealias GameInfo = GameCheckResult
