package com.netflix.mediaclient.service.user.request

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus

/** The status for an SSO token the server did not renew, by its reason (as SignupStatusMapper.renewStatus maps it). */
object SsoErrorStatus {
    fun fromErrorCode(reason: String): NetflixStatus = NetflixStatus(
        when (reason) {
            "TOKEN_INVALID" -> StatusCode.RENEW_SSO_TOKEN_INVALID
            "TOKEN_ACTIVE" -> StatusCode.RENEW_SSO_TOKEN_ACTIVE
            else -> StatusCode.RENEW_SSO_TOKEN_FAILURE
        }
    )
}
