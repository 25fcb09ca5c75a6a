/*
 * Submits signup registration details (email, input fields, opt-in flag and mode) as a GraphQL
 * mutation flagged as a login request, on an IO coroutine, and reports back through Callback.
 * handleResponse accepts the result only when data is present, signup is not blocked for this
 * context, and a signupFlowState is returned. On acceptance it records the user as logged in and
 * then calls onSuccess. Exceptions go through handleFailure, which logs an analytics event and
 * calls onFailure. All callbacks run on the IO dispatcher thread.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GuestModeAutomation as SignupState
import com.netflix.mediaclient.service.user.executeMutation
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignupRegistrationSubmit(
    private val context: Context,
    val client: GraphQLClient,
    val email: String,
    val inputFields: NGPSignupRegistrationInputFields,
    val mode: String,
    val optIn: Boolean,
    private val callback:SignupRegistrationSubmit.Callback
) {

    /**
     * onFailure defaults to onFail; every failure path in this class calls onFailure with a null
     * flow state.
     */
    interface Callback {
        fun onSuccess(signupFlowState: SignupFlowState?)
        fun onFailure(status: Status, flowState: SignupFlowState?) = onFail(status, flowState)
        fun onFail(status: Status, flowState: SignupFlowState?)
    }

    /**
     * Returns immediately; the scope is not kept, so the request cannot be cancelled through this
     * object.
     */
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutation = NgpSignupRegistrationSubmitMutation(
                    email,
                    inputFields,
                    optIn,
                    mode
                )
                // isLoginRequest = true is passed to the shared executeMutation helper here,
                // unlike in the registration config request.
                val response = client.executeMutation(
                    mutation,
                    isLoginRequest = true
                )
                // If a callback throws inside handleResponse, the catch below turns it into an
                // NGP_REGISTRATION_SUBMIT_BAD_RESPONSE failure, even after onSuccess has run.
                handleResponse(this@SignupRegistrationSubmit, response.data  as NgpSignupRegistrationSubmitMutation.Data?)
            } catch (ex: Exception) {
                Log.e(
                    "nf_signupRegistrationSubmit",
                    "Exception ${ex.localizedMessage}"
                )
                // Only ApolloNetworkException counts as a network error; any other exception, such
                // as a failed cast of the response data, counts as a bad response.
                var statusCode =
                    StatusCode.NGP_REGISTRATION_SUBMIT_BAD_RESPONSE
                if (ex is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }
                handleFailure(
                    this@SignupRegistrationSubmit,
                    NetflixStatus(statusCode),
                    null
                )
            }
        }
    }

    companion object {
        private fun handleFailure(submit: SignupRegistrationSubmit, status: Status, state: SignupFlowState?) {
            Log.e(
                "nf_signupRegistrationSubmit",
                "ngpSignupRegistrationSubmit: onFailure ${status}"
            )
            // The analytics event carries the status code's enum name and numeric value with the
            // session id and SDK type; the callback then receives a null flow state.
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.getStatusCode().name,
                        status.getStatusCode().getValue().toString(),
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
            submit.callback.onFailure(status, null)
        }

        private fun handleResponse(submit: SignupRegistrationSubmit, data: NgpSignupRegistrationSubmitMutation.Data?) {
            // A blocked signup is checked only after a response arrives, and it fails the same way
            // as a missing response, with the same log message and no analytics event.
            if (data == null || SignupState.isSignupBlocked(submit.context)) {
                Log.e(
                    "nf_signupRegistrationSubmit",
                    "NgpSignupRegistrationSubmitMutation is missing data"
                )
                submit.callback.onFailure(
                    CommonStatus.SIGNUP_REGISTRATION_SUBMIT_FAILED,
                    null
                )
                return
            }
            val submitResult = data.ngpSignupRegistrationSubmit
            // A null ngpSignupRegistrationSubmit and a null signupFlowState inside it both end in
            // the failure below.
            val flowState = submitResult?.signupFlowState
            if (flowState == null) {
                Log.e(
                    "nf_signupRegistrationSubmit",
                    "ngpSignupRegistrationSubmit is missing"
                )
                submit.callback.onFailure(
                    CommonStatus.SIGNUP_REGISTRATION_SUBMIT_FAILED,
                    null
                )
                return
            }
            // The logged-in flag is written before onSuccess, so code run by the callback already
            // sees the user as logged in.
            PreferenceUtils.putBooleanPref(
                submit.context,
                "nf_user_status_loggedin",
                true
            )
            Log.d(
                "nf_signupRegistrationSubmit",
                "ngpSignupRegistrationSubmit signupFlowState:${flowState}"
            )
            submit.callback.onSuccess(flowState)
        }
    }
}
