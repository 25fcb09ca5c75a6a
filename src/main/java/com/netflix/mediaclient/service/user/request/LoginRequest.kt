/*
 * Builds the NgpLogin mutation from the native login params and locale, runs it once, and turns
 * the answer into a LoginResponse. The answer's cases are checked in order: success, then signup
 * required, then failure. A null result, or one with none of these cases, gives
 * NGP_LOGIN_UNKNOWN_ERROR. Thrown errors become network or internal error statuses, and
 * cancellation is rethrown.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.MutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountMapper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import kotlin.coroutines.cancellation.CancellationException

/**
 * Signs in with email (or phone) and password through the NgpLogin mutation: a success carries
 * the account, a failure its cause mapped to the sign-in status, a signup-required answer the
 * signup flow state.
 */
class LoginRequest(
    private val client: GraphQLClient,
    private val params: LoginParams.NativeLoginParams,
    private val locale: String?,
) {
    suspend fun execute(): LoginResponse {
        // The second argument is passed as null. The icon size defaults to SIZE_320 when the
        // params give none. The country code is present only when it is non-null.
        val mutation = NgpLoginMutation(
            LoginCredentials(params.id, params.password, Optional.presentIfNotNull(params.countryCode)),
            null,
            params.profileIconSize ?: ProfileIconSize.SIZE_320,
            locale,
        )
        return try {
            // dataAssertNoErrors throws when the answer has GraphQL errors or no data, and such a
            // throw reaches the catch below.
            val result = client.mutate(mutation).dataAssertNoErrors.ngpLogin
            result?.onLoginSuccess?.let {
                // The return inside let leaves execute at once, so a success is never checked as a
                // signup or a failure.
                return LoginResponse(CommonStatus.OK, AccountMapper.toAccountData(it.account.accountFields))
            }
            result?.onNGPSignupRequired?.let {
                // No account is given here, and the flow state is null when the answer has none.
                return LoginResponse(MutableStatus(StatusCode.USER_SIGNIN_FAILURE_SIGNUP_REQUIRED), null, it.flowState?.signupFlowState)
            }
            val failure = result?.onLoginFailure ?: return LoginResponse(MutableStatus(StatusCode.NGP_LOGIN_UNKNOWN_ERROR))
            Log.w(TAG, "login failed: cause=${failure.cause.rawValue}")
            // The cause picks the status, and the server's message, when present, replaces its
            // message. For example, INCORRECT_PASSWORD with a message gives
            // USER_SIGNIN_FAILURE_INCORRECT_PASSWORD carrying that text.
            LoginResponse(statusFor(failure.cause).apply { failure.message?.value?.let { setMessage(it) } })
        } catch (e: CancellationException) {
            // Rethrown so that the coroutine's cancellation is not turned into an error status.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "login failed: $e")
            // An ApolloNetworkException gives NETWORK_ERROR, and any other exception gives the
            // shared INTERNAL_ERROR status.
            LoginResponse(if (e is ApolloNetworkException) MutableStatus(StatusCode.NETWORK_ERROR) else CommonStatus.INTERNAL_ERROR)
        }
    }

    companion object {
        private const val TAG = "nf_userAgent_LoginRequest"

        /**
         * Any cause not listed here falls back to USER_SIGNIN_FAILURE_DEFAULT.
         */
        private fun statusFor(cause: LoginFailureCause): MutableStatus = MutableStatus(
            when (cause) {
                LoginFailureCause.INCORRECT_USER_LOGIN_ID -> StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID
                LoginFailureCause.INCORRECT_PHONE_NUMBER -> StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER
                LoginFailureCause.INCORRECT_PASSWORD -> StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD
                LoginFailureCause.INACTIVE_SUBSCRIPTION -> StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION
                LoginFailureCause.THROTTLING -> StatusCode.USER_SIGNIN_THROTTLED
                LoginFailureCause.INELIGIBLE -> StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE
                LoginFailureCause.APP_UPDATE_REQUIRED -> StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED
                LoginFailureCause.ACCOUNT_PASSWORD_NOT_SET -> StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET
                else -> StatusCode.USER_SIGNIN_FAILURE_DEFAULT
            }
        )
    }
}
