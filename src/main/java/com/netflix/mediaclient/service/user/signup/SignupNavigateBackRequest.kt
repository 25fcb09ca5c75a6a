/*
 * Fires the signup navigate-back GraphQL mutation on a new IO coroutine and reports the outcome
 * only through the step callback passed to the constructor. navigateBack returns at once. Inside
 * the coroutine, onResponse forwards a present flow state to onSuccess or reports missing data.
 * Any exception goes to onFailure, which logs it, sends an identity ErrorOccurred event and then
 * notifies the callback. The callback is therefore invoked on an IO dispatcher thread.
 */
package com.netflix.mediaclient.service.user.signup

import com.netflix.mediaclient.service.user.executeMutation
import com.netflix.mediaclient.service.user.statusCode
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
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignupNavigateBackRequest(
    private val context: Context,
    val graphQLClient: GraphQLClient,
    val id: String,
    val token: String,
    private val callback: UserAgent.NgpSignupStepCallback,
) {

    /**
     * Each call creates a fresh CoroutineScope and keeps no reference to it or its Job, so calling
     * this twice sends two mutations and two callbacks.
     */
    fun navigateBack() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                onResponse(
                    graphQLClient.executeMutation(
                        NgpSignupNavigateBackMutation(
                            id,
                            token
                        )
                    ).data
                )
            } catch (exception: Exception) {
                Log.error(
                    logTag,
                    "Exception ${exception.localizedMessage}"
                )
                // Starts from the navigate-back bad-response code; only an ApolloNetworkException
                // is reported as NETWORK_ERROR.
                var error = StatusCode.NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE
                if (exception is ApolloNetworkException) {
                    error = StatusCode.NETWORK_ERROR
                }
                onFailure(NetflixStatus(error), null)
            }
        }
    }

    /**
     * A null data object and a null flow state lead to the same missing-data failure. Unlike
     * onFailure, neither path sends an ErrorOccurred event.
     */
    private fun onResponse(data: NgpSignupNavigateBackMutation.Data?) {
        if (data == null) {
            Log.error(logTag, "NgpSignupNavigateBackMutation is missing data")
            callback.onFailure(StatusConstants.NAVIGATE_BACK_MISSING_DATA, null)
            return
        }
        val signupFlowState = data.signup?.signupFlowState
        if (signupFlowState == null) {
            Log.error(logTag, "NgpSignupNavigateBackMutation is missing")
            callback.onFailure(StatusConstants.NAVIGATE_BACK_MISSING_DATA, null)
            return
        }
        Log.debug(logTag, "NgpSignupNavigateBackMutation signupFlowState:$signupFlowState")
        callback.onSuccess(signupFlowState)
    }

    /**
     * The event details use the StatusCode name and its numeric value as text. The callback
     * receives a null flow state whatever is passed in as signupFlowState.
     */
    private fun onFailure(status: Status, signupFlowState: SignupFlowState?) {
        Log.error(logTag, "NgpSignupNavigateBackMutation: onFailure $status")
        Logger
            .logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.statusCode().name,
                        status.statusCode().value.toString(),
                        null,
                        null,
                        null,
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null,
                ),
            )
        callback.onFailure(status, null)
    }

    companion object {
        /**
         * This is the tag shared by every log line in this class.
         */
        private val logTag = "nf_signupNavigateBack"
    }
}
