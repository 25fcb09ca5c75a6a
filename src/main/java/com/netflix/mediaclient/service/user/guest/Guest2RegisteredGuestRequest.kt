/*
 * Upgrades a guest signup to a registered guest by sending a mutation with the guid, registration
 * fields and token, and reports the outcome through a callback. execute starts the call in a new
 * coroutine on the IO dispatcher and returns at once. handleResponse checks the data, sets the
 * logged-in preference and calls onSuccess, while handleFailure logs an identity error event
 * before calling onFailure. Every callback method runs on an IO worker thread, so a caller that
 * touches UI must switch threads itself.
 */
package com.netflix.mediaclient.service.user.guest

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus as CommonStatuses
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.NetflixStatus as StatusWithCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GuestModeAutomation as UserAccountHelper
import com.netflix.mediaclient.service.user.execute
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Guest2RegisteredGuestRequest(
    private val context: Context,
    val client: GraphQlClient,
    val guid: String,
    val registrationFields: NGPSignupRegistrationInputFields,
    val token: String,
    private val callback: Callback
) {
    /**
     * This class calls onFailure, which by default forwards to onFail, so implementers normally
     * supply onSuccess and onFail.
     */
    interface Callback {
        fun onSuccess(signupFlowState: SignupFlowState?)

        fun onFailure(status: Status, signupFlowState: SignupFlowState?) = onFail(status, signupFlowState)
        fun onFail(status: Status, signupFlowState: SignupFlowState?)
    }

    fun execute() {
        // The scope and its job are not kept, so nothing in this class can cancel the call once it
        // has started.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val registeredGuestMutation = NgpSignupGuest2RegisteredGuestMutation(guid, registrationFields, token)
                val response = client.execute(registeredGuestMutation, requiresAuth = true)
                handleResponse(response.data)
            } catch (e: Exception) {
                Log.e("nf_guest2registeredGuest", "Exception ${e.localizedMessage}")
                var status = StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_BAD_RESPONSE
                if (e is ApolloNetworkException) {
                    status = StatusCode.NETWORK_ERROR
                }
                handleFailure(StatusWithCode(status))
            }
        }
    }

    private fun handleResponse(result: NgpSignupGuest2RegisteredGuestMutation.Data?) {
        // Null data and an already logged-in device both end as REFLECTION_ERROR with no flow
        // state, and neither path sets the login preference or logs an error event.
        if (result == null || UserAccountHelper.isLoggedIn(context)) {
            Log.e("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation is missing data")
            callback.onFailure(CommonStatuses.REFLECTION_ERROR, null);
            return
        }

        val signup = result.signup
        val signupFlowState = signup?.signupFlowState
        // A missing signup or flow state is handled the same way, so onSuccess always receives a
        // non-null flow state despite its nullable parameter.
        if (signupFlowState == null) {
            Log.e("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation is missing")
            callback.onFailure(CommonStatuses.REFLECTION_ERROR, null);
            return
        }

        // The logged-in flag is written before onSuccess, so a callback that reads this preference
        // already sees true.
        PreferenceUtils.putBoolean(context, "nf_user_status_loggedin", true)

        Log.i("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation signupFlowState:$signupFlowState")
        callback.onSuccess(signupFlowState)
    }

    private fun handleFailure(status: Status) {
        Log.e("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation: onFailure $status")

        // The event's error details carry the status code's name and its numeric value as a
        // string, along with the current game-play session id and SDK type.
        Logger.logEvent(ErrorOccurred(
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
        ))
        // Failures that come from exceptions never carry a flow state.
        callback.onFailure(status, null);
    }

    companion object
}
