/*
 * Maps outcomes reported by the server to NetflixStatus objects. Each method builds one status
 * from a single when expression, and limitStatus, accessStatus and errorStatus then copy an
 * optional detail onto it and mark it detailed. The methods hold no state and are @JvmStatic so
 * Java callers can use them as plain static calls.
 */
package com.netflix.mediaclient.service.user.ngp

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageListener as ProfileSwitchErrorCode

/**
 * Turns server reason strings and profile-switch error codes into NetflixStatus values. String
 * matches are exact and case-sensitive, and each method has a fallback code for anything
 * unmatched.
 */
object SignupStatusMapper {

    /**
     * A null reason matches no case and falls to NGP_LIMIT_ERROR_UNKNOWN_ACTION; likewise
     * "tokens_exceeded" in lower case gives the unknown-action code, not
     * NGP_LIMIT_TOKENS_EXCEEDED.
     */
    @JvmStatic
    fun limitStatus(
        reason: String?,
        detail: String?
    ): NetflixStatus {

        // convert GraphQL error action to a specific limit status
        val action = when (reason) {
            "ONLINE_SLOTS_EXCEEDED" -> NetflixStatus(StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED)

            "TOKENS_EXCEEDED" -> NetflixStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)

            "NO_SLOTS_AVAILABLE" -> NetflixStatus(StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE)

            else -> NetflixStatus(StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION)
        }
        // With a null detail the status is returned without a detail and is not marked detailed.
        if (detail != null) {
            action.setDetail(detail)
            action.markDetailed(true)
        }
        return action
    }

    /**
     * Unlike limitStatus the reason is non-null here, so a Java caller passing null fails at the
     * call; an unmatched reason such as "PROFILE_BANNED " with a trailing space gives
     * NGP_ACCESS_DENIED_UNKNOWN_ACTION.
     */
    @JvmStatic
    fun accessStatus(reason: String, detail: String?): NetflixStatus {
        // convert GraphQL error action to a specific access status
        val action =
            when (reason) {
                "NEEDS_SIGNUP" -> NetflixStatus(StatusCode.NGP_ACCESS_NEEDS_SIGNUP)

                "LOGOUT_SUGGESTED" -> NetflixStatus(StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED)

                "PROFILE_BANNED" -> NetflixStatus(StatusCode.NGP_ACCESS_PROFILE_BANNED)

                "PROFILE_WARNED" -> NetflixStatus(StatusCode.NGP_ACCESS_PROFILE_WARNED)

                "APP_UPDATE_REQUIRED" -> NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)

                "GAME_SUNSET" -> NetflixStatus(StatusCode.NGP_ACCESS_GAME_SUNSET)

                "FORCE_LOGOUT" -> NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT)

                "PROFILE_SUSPENDED" -> NetflixStatus(StatusCode.NGP_ACCESS_PROFILE_SUSPENDED)

                "PROFILE_RESELECTION_REQUIRED" -> NetflixStatus(
                    StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED
                )

                else -> NetflixStatus(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
            }
        if (detail != null) {
            action.setDetail(detail)
            action.markDetailed(true)
        }
        return action
    }

    /**
     * Takes no detail; only the exact strings TOKEN_INVALID and TOKEN_ACTIVE get their own codes,
     * and every other result becomes RENEW_SSO_TOKEN_FAILURE.
     */
    @JvmStatic
    fun renewStatus(result: String): NetflixStatus {
        val action =
            when (result) {
                "TOKEN_INVALID" -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_INVALID)
                "TOKEN_ACTIVE" -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_ACTIVE)
                else -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE)
            }
        return action
    }

    /**
     * The detail comes from the mutation's localized message rather than a plain string; a null
     * detail or a null message both leave the status undetailed.
     */
    @JvmStatic
    fun errorStatus(
        code: ProfileSwitchErrorCode,
        detail: ProfileSwitchMutation.LocalizedString?
    ): NetflixStatus {
        // The when has no else branch, so it compiles only while it names every
        // ProfileSwitchErrorCode constant; a new constant must be mapped here.
        val status = when (code) {
            ProfileSwitchErrorCode.PASSPORT_NOT_AVAILABLE -> NetflixStatus(StatusCode.PASSPORT_NOT_AVAILABLE)
            ProfileSwitchErrorCode.PASSPORT_INVALID -> NetflixStatus(StatusCode.PASSPORT_INVALID)
            // Some codes map to a StatusCode with a different name, such as PROFILE_DELETED to
            // SWITCH_PROFILE_DELETED and GAMER_ID_CREATION_FAILURE to
            // GAMER_PROFILE_ID_CREATION_FAILURE.
            ProfileSwitchErrorCode.PROFILE_DELETED -> NetflixStatus(StatusCode.SWITCH_PROFILE_DELETED)
            ProfileSwitchErrorCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED -> NetflixStatus(
                StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED
            )

            ProfileSwitchErrorCode.PROFILE_ACCESS_PIN_INCORRECT -> NetflixStatus(
                StatusCode.PROFILE_ACCESS_PIN_INCORRECT
            )

            ProfileSwitchErrorCode.UNEXPECTED_INTERNAL_FAILURE -> NetflixStatus(
                StatusCode.UNEXPECTED_INTERNAL_FAILURE
            )

            ProfileSwitchErrorCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER -> NetflixStatus(
                StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER
            )

            ProfileSwitchErrorCode.CUSTOMER_LOOKUP_FAILURE -> NetflixStatus(StatusCode.CUSTOMER_LOOKUP_FAILURE)
            ProfileSwitchErrorCode.CUSTOMER_NOT_FOUND -> NetflixStatus(StatusCode.CUSTOMER_NOT_FOUND)
            ProfileSwitchErrorCode.GAMER_ID_CREATION_FAILURE -> NetflixStatus(
                StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE
            )

            ProfileSwitchErrorCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD -> NetflixStatus(
                StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD
            )
            ProfileSwitchErrorCode.PROFILE_NOT_MATURE_ENOUGH -> NetflixStatus(
                StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH
            )

            ProfileSwitchErrorCode.AUTHORIZATION_FAILURE -> NetflixStatus(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)

            // These three codes share MSL_SWITCH_PROFILE_FAILED, so callers cannot tell them apart
            // by status code.
            ProfileSwitchErrorCode.PROFILE_ACCCESS_PIN_INCORRECT,
                ProfileSwitchErrorCode.FAILED_TO_CREATE_GAMER_ACCESS_TOKEN,
                ProfileSwitchErrorCode.UNKNOWN__ -> NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)
        }
        // For example PROFILE_ACCESS_PIN_INCORRECT with a message gives the
        // PROFILE_ACCESS_PIN_INCORRECT status carrying that message as its detail, marked
        // detailed.
        detail?.message()?.let {
            status.setDetail(it)
            status.markDetailed(true)
        }
        return status
    }


}
