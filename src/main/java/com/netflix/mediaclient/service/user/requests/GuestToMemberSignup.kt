/*
 * Turns the registered guest account named by accountId into a member with a GraphQL mutation, and
 * reports the outcome through an NgpSignupStepCallback. submit starts the work on a new IO
 * coroutine and returns at once. handleResponse turns the returned data into onSuccess with the
 * signup flow state, or into an invalid-response failure. Thrown exceptions go through onFailure,
 * which logs an ErrorOccurred event before calling the callback.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuestToMemberSignup(
    private val context: Context,
    val metrics: GraphQLClient,
    val accountId: String,
    private val callback: UserAgent.NgpSignupStepCallback
) {

    /**
     * Returns before the request finishes, and the callback later runs on a Dispatchers.IO thread
     * rather than the caller's thread. The scope is made per call and not kept, so nothing here
     * can cancel the work.
     */
    fun submit() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val ngpSignupRegisteredGuest2MemberMutation = NgpSignupRegisteredGuest2MemberMutation(accountId)
                val response = metrics.mutate(ngpSignupRegisteredGuest2MemberMutation)
                // The cast is nullable, so missing data reaches handleResponse as null. A data
                // object of any other type throws ClassCastException and ends in the catch below.
                handleResponse(response.data as NgpSignupRegisteredGuest2MemberMutation.Data?)
            } catch (error: Exception) {
                // Every exception is reported as a bad response unless it is an
                // ApolloNetworkException. For example, a dropped connection gives NETWORK_ERROR,
                // while a failed cast keeps the bad-response code.
                var statusCode: StatusCode =
                    StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_BAD_RESPONSE
                Log.e("nf_signup", "Exception ${error.localizedMessage}")
                if (error is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }

                onFailure(NetflixStatus(statusCode), null)
            }
        }
    }

    /**
     * There are two null cases: no data at all, or data without
     * ngpRegisteredGuestToCurrentMember.signupFlowState. Both send INVALID_RESPONSE straight to
     * the callback and skip onFailure, so no ErrorOccurred event is logged for them.
     */
    private fun handleResponse(response: NgpSignupRegisteredGuest2MemberMutation.Data?) {
        if (response == null) {
            Log.e("nf_signup", "NgpSignupRegisteredGuest2Member is missing data")
            callback.onFailure(CommonStatus.INVALID_RESPONSE, null)
        } else {
            val signupFlowState: SignupFlowState? = response.ngpRegisteredGuestToCurrentMember?.signupFlowState
            if (signupFlowState == null) {
                Log.e("nf_signup", "NgpSignupRegisteredGuest2Member is missing")
                callback.onFailure(CommonStatus.INVALID_RESPONSE, null)
            } else {
                Log.d(
                    "nf_signup",
                    "NgpSignupRegisteredGuest2Member signupFlowState:${signupFlowState}"
                )
                callback.onSuccess(signupFlowState)
            }
        }
    }

    private fun onFailure(
        errorStatus: Status,
        signupFlowState: SignupFlowState?
    ) {
        Log.e("nf_signup", "NgpSignupRegisteredGuest2Member: onFailure $errorStatus")
        // Records the failure as an identity error, with the status code's name and its numeric
        // value as text, tagged with the current game play session id and SDK type.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(
                    errorStatus.statusCode.name,
                    errorStatus.statusCode.value.toString(),
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        // Runs after the event is logged, so the event is sent before the caller learns of the
        // failure.
        callback.onFailure(errorStatus, null)
    }

    companion object {
    }
}
