/*
 * Runs the SSO login mutation once per collect call and turns the reply into an SSOLoginResult
 * that holds either mapped account data with an OK status or no account with an error status. The
 * mutation is built at construction from the app id, the optional game id and a fixed 320 square
 * image size. The reply's typename picks the path: a success fragment is mapped through
 * AccountMapper, and a failure cause is turned into a status by statusFor. Missing fragments,
 * unknown types and non-cancellation exceptions all go through handleError. Each failure path also
 * logs a SignedInFailedWithErrors event with AuthType.sso.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.MutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountMapper as AccountDataMapper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation as ConsumeSsoMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginFailure as ConsumeSsoFailure
import com.netflix.nfgsdk.internal.graphql.data.type.SsoLoginFailureCause as ConsumeSsoFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginSuccess as ConsumeSsoSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize as ImageSize
import kotlin.coroutines.cancellation.CancellationException

class ConsumeSsoRequest(
    private val appId: String,
    private val netflixDeviceSdkGameId: String?,
    private val client: GraphQLClient,
    private val clLogger: ClLogger,
    ) {
    /**
     * Built once and reused, so every collect call on the same instance sends identical variables.
     */
    private val mutation = ConsumeSsoMutation(appId, ImageSize.SQUARE_320, netflixDeviceSdkGameId)

    suspend fun collect(): SSOLoginResult {
        return try {
            val resp = client.mutate(mutation)
            val result = resp.dataAssertNoErrors
            // A null ngpSSOLogin field lands in the else branch and is reported through handleError
            // as SSO_ERROR.
            when (result.ngpSSOLogin?.__typename) {
                ConsumeSsoSuccess.type.name -> {
                    val data = result.ngpSSOLogin?.onNGPSSOLoginSuccess
                    if (data != null) {
                        SSOLoginResult(AccountDataMapper.toAccountData(data.account.accountFields), CommonStatus.OK)
                    } else {
                        // A success typename whose success fragment is null is treated like an
                        // unknown reply, giving SSO_ERROR with no account.
                        handleError(null)
                    }
                }
                ConsumeSsoFailure.type.name -> {
                    val error = result.ngpSSOLogin?.onNGPSSOLoginFailure
                    if (error != null) {
                        // For example, cause TOKEN_INVALID with a localized string gives a
                        // MutableStatus of CONSUME_SSO_TOKEN_INVALID carrying the server's text.
                        val status = statusFor(error.cause, error.localizedString)
                        Log.warn(
                            TAG,
                            "got error. cause=${error.cause.rawValue} status=$status",
                        )
                        // The event records the cause's enum name and the numeric status code as a
                        // string, and leaves the stack trace empty because no exception exists on
                        // this path.
                        val errorDetails = ErrorDetails(
                            error.cause.name,
                            status.statusCode.value.toString(),
                            null,
                            null,
                            null,
                        )
                        val errorEvent = SignedInFailedWithErrors(errorDetails, AuthType.sso)
                        clLogger.logEvent(errorEvent)
                        SSOLoginResult(null, status)
                    } else {
                        handleError(null)
                    }
                }
                else -> {
                    Log.warn(TAG, "Unknown return type ${result.ngpSSOLogin?.__typename}")
                    handleError(null)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being caught below
            // and turned into an SSO error result.
            throw e
        } catch (e: Exception) {
            // Any other exception, including GraphQL errors raised by dataAssertNoErrors, becomes a
            // result with no account instead of propagating.
            handleError(e)
        }
    }

    companion object {
        private const val TAG = "nf_sso_ConsumeSSO"

        // Maps the failure cause to a status and attaches the server's message when one is given.
        private fun statusFor(errorType: ConsumeSsoFailureCause, error: ConsumeSsoMutation.LocalizedString?) = when (errorType) {
            // Only these three causes get a dedicated code, and any other cause falls to
            // USER_SIGNIN_FAILURE_DEFAULT.
            ConsumeSsoFailureCause.INELIGIBLE -> MutableStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
            ConsumeSsoFailureCause.TOKEN_INVALID -> MutableStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)
            ConsumeSsoFailureCause.APP_UPDATE_REQUIRED -> MutableStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
            else -> MutableStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
        }.apply {
            // The message is set only when both the localized string and its value are non-null,
            // so otherwise the status keeps its default message.
            error?.value?.let {
                setMessage(it)
            }
        }
    }

    /**
     * Shared by the missing-fragment, unknown-type and exception paths, it logs, sends the CL
     * event and returns a result with a null account.
     */
    private fun handleError(e: Exception?): SSOLoginResult {
        // With a null exception, an empty message is logged.
        val message = e?.localizedMessage ?: ""
        Log.error(TAG, message, e)
        // Only Apollo network exceptions become NETWORK_ERROR, while a null exception and every
        // other exception give SSO_ERROR.
        val status = if (e is ApolloNetworkException) {
            MutableStatus(StatusCode.NETWORK_ERROR)
        } else {
            CommonStatus.SSO_ERROR
        }
        // Without an exception, the first field falls back to the status code's name and the stack
        // trace stays null.
        val errorDetails = ErrorDetails(
            e?.message ?: status.statusCode.name,
            status.statusCode.value.toString(),
            null,
            e?.stackTraceToString(),
            null,
        )
        val errorEvent = SignedInFailedWithErrors(errorDetails, AuthType.sso)
        clLogger.logEvent(errorEvent)
        return SSOLoginResult(null, status)
    }

    /**
     * accountData is non-null only on the success path, where status is CommonStatus.OK.
     */
    data class SSOLoginResult(
        val accountData: AccountData?,
        val status: Status,
    )
}
