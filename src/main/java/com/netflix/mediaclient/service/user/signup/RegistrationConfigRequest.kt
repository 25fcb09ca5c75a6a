/*
 * Requests signup registration configuration by running a GraphQL mutation on an IO coroutine and
 * reporting the outcome through the caller's Callback. execute builds the mutation input from the
 * current profile's guid, sends it, and passes the response to handleData. handleData calls
 * onSuccess only when both the data and its ngpSignupInit are present. Any exception goes to
 * handleFailure instead, which maps it to a status, logs an ErrorOccurred analytics event and
 * calls onFailure. Callbacks run on the IO dispatcher thread, not the main thread.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo.api.Optional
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
import com.netflix.mediaclient.service.user.UserPreferences as ProfileRepository
import com.netflix.mediaclient.service.user.currentProfile
import com.netflix.mediaclient.service.user.executeMutation
import com.netflix.mediaclient.service.user.guid
import com.netflix.mediaclient.service.user.UserAgentStore as UserProfileManager
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions as NGPRegistrationConfigurationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationConfigRequest(
    val context: Context,
    val client: GraphQLClient,
    private val callback: RegistrationConfigRequest.Callback
) {
    /**
     * Implementers supply onSuccess and onError; onFailure defaults to forwarding to onError, and
     * every failure in this class goes through onFailure, so overriding it bypasses onError.
     */
    interface Callback {
        fun onSuccess(data: NgpRegistrationConfigurationMutation.Data)
        fun onFailure(status: Status) = onError(status)
        fun onError(status: Status)
    }

    /**
     * Returns at once; the CoroutineScope created here is not stored, so the request cannot be
     * cancelled through this object and the result arrives later.
     */
    fun execute(useTempProfile: Boolean, userManager: UserProfileManager) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // With useTempProfile, the profile store gets the fixed id before the current
                // profile is looked up below.
                if (useTempProfile) {
                    userManager.profileStore().setProfileId("TEMP_PROFILE_ID")
                }
                // A null guid leaves the input's optional field absent, but the guid is still
                // passed as the mutation's second argument.
                val profileGuid = ProfileRepository.getInstance(context).currentProfile().guid()
                val inputFields = NGPRegistrationConfigurationInputFields(
                    locale = Optional.presentIfNotNull(profileGuid)
                )
                val mutation = NgpRegistrationConfigurationMutation(inputFields, profileGuid)
                val data = client.executeMutation(
                    mutation
                ).data
                // If a callback method throws inside handleData, the catch below reports it as a
                // failure too, so onSuccess can be followed by onFailure.
                handleData(this@RegistrationConfigRequest, data as NgpRegistrationConfigurationMutation.Data?)
            } catch (ex: Exception) {
                Log.e("nf_signupRegistrationConfig", "Exception ${ex.localizedMessage}")
                // Only ApolloNetworkException maps to NETWORK_ERROR; any other exception, such as
                // a failed cast of the response data, maps to NGP_SIGNUP_INIT_BAD_RESPONSE.
                var statusCode =
                    StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE
                if (ex is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }
                handleFailure(this@RegistrationConfigRequest, NetflixStatus(statusCode))
            }
        }
    }

    companion object {
        /**
         * A null response or a null ngpSignupInit yields SIGNUP_REGISTRATION_CONFIG_FAILED without
         * the analytics event that handleFailure sends; on success the callback receives the whole
         * data object.
         */
        private fun handleData(request: RegistrationConfigRequest, data: NgpRegistrationConfigurationMutation.Data?) {
            if (data == null) {
                Log.e("nf_signupRegistrationConfig", "NgpRegistrationConfiguration is missing data")
                request.callback.onFailure(CommonStatus.SIGNUP_REGISTRATION_CONFIG_FAILED)
                return
            }
            val signupInit = data.ngpSignupInit
            if (signupInit == null) {
                Log.e("nf_signupRegistrationConfig", "NgpRegistrationConfigurationResponse is missing ngpSignupInit")
                request.callback.onFailure(CommonStatus.SIGNUP_REGISTRATION_CONFIG_FAILED)
                return
            }
            Log.d("nf_signupRegistrationConfig", "NgpRegistrationConfiguration ngpSignupInit=${signupInit}")
            request.callback.onSuccess(data)
        }

        private fun handleFailure(request: RegistrationConfigRequest, status: Status) {
            Log.e("nf_signupRegistrationConfig", "NgpRegistrationConfiguration: onFailure ${status}")
            // The analytics event carries the status code's enum name and its numeric value as
            // text, plus the game play session id and SDK type.
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.getStatusCode().name,
                        status.getStatusCode().getValue().toString(),
                        null,
                        null, null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(), null
                )
            )
            request.callback.onFailure(status)
        }
    }
}
