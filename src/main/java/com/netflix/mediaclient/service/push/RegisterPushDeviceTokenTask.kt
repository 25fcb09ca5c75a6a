/*
 * Registers a push token with the backend through a GraphQL mutation that carries the token, user
 * agent, a fixed version string, an onboarding flag and four notification settings from
 * DeviceInfo. execute and register only launch an IO coroutine and return at once. The result
 * reaches the caller solely through Callback, from that background thread: NETWORK_ERROR for
 * network exceptions, PUSH_FAILED_TO_REGISTER_TOKEN for other exceptions, and PUSH_REGISTER_FAILED
 * for an unsuccessful reply.
 */
package com.netflix.mediaclient.service.push

import android.content.Context
import com.netflix.games.messaging.device.DeviceInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.UserAgentUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This class invokes the API to register the FCM token for push notifications.
 *
 */
internal class RegisterPushDeviceTokenTask(
    private val token: String,
    private val context: Context,
    private val api: GraphQLClient,
    private val info: DeviceInfo,
    private val callback: Callback
) {
    /**
     * Gets the outcome of register, called from the IO coroutine rather than from the caller's
     * thread.
     */
    internal interface Callback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    private val agentString: String = UserAgentUtils.getUserAgent(context)

    val userAgent: String
        get() = agentString

    val version: String
        get() = "1.10.1"

    /**
     * Invokes the API call on a background IO thread.
     */
    fun execute() = register()

    /**
     * Each call opens its own scope and launches independently, so calling twice sends two
     * mutations and produces two callbacks.
     */
    fun register() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val requestContainer: RegisterPushConsentMutation = RegisterPushConsentMutation(
                    token, userAgent, version,
                    com.netflix.fcm.MessagingOnboardingFlags.isEasyModeEnabled(),
                    info.systemNotificationsEnabled,
                    info.badgePermissionGranted,
                    info.inSilentMode,
                    info.supportsPlaySounds
                )

                val response: ApolloResponse<RegisterPushConsentMutation.Data> = api.mutate(requestContainer)

                // dataAssertNoErrors throws when the reply has GraphQL errors or no data, so those
                // cases go to the catch as PUSH_FAILED_TO_REGISTER_TOKEN and never reach
                // handleRegisterResponse.
                handleRegisterResponse(response.dataAssertNoErrors)
            } catch (e: Exception) {
                onRegisterFailure(
                    if (e is ApolloNetworkException) {
                        NetflixStatus(StatusCode.NETWORK_ERROR)
                    } else {
                        NetflixStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN)
                    }
                )
            }
        }
    }

    /**
     * Only the first info entry decides the result. A list of [success=true, success=false]
     * succeeds, while an empty list, a null first entry or a success of false or null all fall
     * through to PUSH_REGISTER_FAILED.
     */
    private fun handleRegisterResponse(
        response: RegisterPushConsentMutation.Data
    ) {
        val infoObj = response.registerResponse().infoList()

        if (infoObj == null) {
            Log.e(LOG_PREFIX, "pushResponse missing infos")
            // This path calls the callback directly, so it does not write the onFailure log line
            // that onRegisterFailure adds.
            return callback.onFailure(CommonStatus.PUSH_REGISTER_FAILED)
        }
        if (infoObj.isNotEmpty()) {
            val isValid = infoObj[0]?.success()

            if (isValid == true) return callback.onSuccess()
        }
        Log.e(LOG_PREFIX, "response infoList is not successful")
        return onRegisterFailure(CommonStatus.PUSH_REGISTER_FAILED)
    }


    private fun onRegisterFailure(status: Status) {
        Log.e(LOG_PREFIX, "registerPushConsent: onFailure $status")
        callback.onFailure(status)
    }

    companion object {
        private const val LOG_PREFIX = "nf_push_register"
    }
}
