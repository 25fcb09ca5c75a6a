package com.netflix.mediaclient.service.user.access

import com.netflix.mediaclient.StatusCode

/** The status codes of the server's access denials (NgpCheckAccess). */
object NgpAccessStatusMapper {
    class Mapped(val code: StatusCode)

    /** A denial's action (AccessDeniedErrorAction): NGP_ACCESS_<action>, else an unknown action. */
    fun fromErrorDetail(errorCode: String, errorSubcode: String?): Mapped =
        Mapped(StatusCode.values().firstOrNull { it.name == "NGP_ACCESS_$errorCode" } ?: StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)

    /** The enforcement's type: a ban, a suspension, else a warning. */
    fun fromEnforcement(errorCode: String, errorSubcode: String?): Mapped =
        Mapped(
            when (errorCode) {
                "NGPEnforcement_Ban" -> StatusCode.NGP_ACCESS_PROFILE_BANNED
                "NGPEnforcement_Suspension" -> StatusCode.NGP_ACCESS_PROFILE_SUSPENDED
                else -> StatusCode.NGP_ACCESS_PROFILE_WARNED
            },
        )

    /** The game-limit error's reason (NGPLimitsExceededErrorType): NGP_LIMIT_<reason>, else an unknown action. */
    fun fromLimit(reason: String?): StatusCode =
        StatusCode.values().firstOrNull { it.name == "NGP_LIMIT_$reason" } ?: StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION
}
