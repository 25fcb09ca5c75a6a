/*
 * Sends the returning-account signup continue mutation with a signup token and code, then reports
 * the resulting SignupFlowState to a Callback. execute starts a coroutine on the IO dispatcher,
 * builds the mutation, sends it through the GraphQL client's mutate helper and passes the response
 * data to handleData, which picks onSuccess or onFailure. Thrown exceptions go instead to
 * reportFailure, which logs an ErrorOccurred analytics event before calling onFailure. Callbacks
 * therefore run on a background thread, so callers that touch UI must switch threads themselves.
 */
package com.netflix.mediaclient.service.user.ngp

import android.content.Context
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient as GraphqlClient
import com.netflix.mediaclient.service.user.mutate
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Signup mutation to continue the returning account flow
 *
 */
class SignupContinueRequest(
    private val context: Context,
    val client: GraphqlClient,
    val signupToken: String,
    val signupCode: String,
    private val callback: Callback,
) {

    /**
     * Receives the outcome; onFailure can carry a state, though every failure path in this class
     * passes null.
     */
    interface Callback {
        fun onSuccess(state: SignupFlowState?)
        fun onFailure(status: Status, state: SignupFlowState?)
    }

    /**
     * Returns at once and delivers the result later through callback; each call sends a new
     * request with the same token and code.
     */
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutation = NgpSignupReturningAccountContinueMutation(
                    signupToken,
                    signupCode
                )
                // If mutate throws, control jumps to the catch block and handleData is not
                // reached.
                val response: ApolloResponse<NgpSignupReturningAccountContinueMutation.Data> =
                    client.mutate(mutation, requireAuth = true)
                handleData(this@SignupContinueRequest, response.data)
            } catch (e: Exception) {
                Log.e(LOGTAG, "Exception ${e.localizedMessage}")
                // An exception that is not an ApolloNetworkException keeps the bad-response code,
                // so an IllegalStateException gives NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE while
                // an ApolloNetworkException gives NETWORK_ERROR.
                var code: StatusCode =
                    StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE

                code =
                    if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else code

                reportFailure(this@SignupContinueRequest, NetflixStatus(code), null)
            }
        }
    }

    companion object {
        private const val LOGTAG = "nf_signupReturningAccountContinueRequest"

        /**
         * Missing data, a missing signup and a missing flow state all give CommonStatus.UNKNOWN
         * with a null state. These paths call the callback directly, so no ErrorOccurred event is
         * logged for them.
         */
        private fun handleData(request: SignupContinueRequest, data: NgpSignupReturningAccountContinueMutation.Data?) {
            if (data == null) {
                Log.e(
                    LOGTAG,
                    "NgpSignupReturningAccountContinueMutation is missing data"
                )
                request.callback.onFailure(CommonStatus.UNKNOWN, null)
            } else {
                // A null signup and a null flow state inside it both end as one null state, so the
                // two cases share the failure branch below.
                val signup: NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue? = data.signup()
                val state: SignupFlowState? = signup?.signupFlowState()
                if (state == null) {
                    Log.e(LOGTAG, "NgpSignupReturningAccountContinueMutation is missing")
                    request.callback.onFailure(CommonStatus.UNKNOWN, null)
                    return
                }
                Log.d(LOGTAG, "NgpSignupReturningAccountContinueMutation signupFlowState:$state")
                request.callback.onSuccess(state)
            }
        }
        
        /**
         * Used only for thrown exceptions: it records an identity ErrorOccurred event with the
         * status code's name, its numeric value as text, the current game session id and SDK type,
         * then forwards status and state unchanged to the callback.
         */
        private fun reportFailure(
            request: SignupContinueRequest,
            status: Status,
            state: SignupFlowState?
        ) {
            Log.e(LOGTAG, "NgpSignupReturningAccountContinueMutation: onFailure $status")
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.getStatusCode().name,
                        ("${status.getStatusCode().getValue()}"),
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
            request.callback.onFailure(status, state)
        }
    }
}
