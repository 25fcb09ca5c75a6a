/*
 * Revokes a previously registered push token by sending a GraphQL mutation that carries only the
 * token, launched on an IO coroutine so that execute and revoke return at once.
 * handleRevokeResponse checks the reply, and the outcome goes to Callback from that background
 * thread: NETWORK_ERROR for network exceptions, PUSH_FAILED_TO_REVOKE_TOKEN for other exceptions,
 * and PUSH_REVOKE_FAILED when the first info entry is missing or unsuccessful.
 */
package com.netflix.mediaclient.service.push

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This class invokes the API to revoke a previously registered token.
 *
 */
internal class RevokePushConsentTask(
    private val token: String,
    private val api: GraphQLClient,
    private val callback: Callback
) {
    internal interface Callback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    /**
     * Invokes the API call on a background IO thread.
     */
    fun execute() = revoke()

    fun revoke() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val requestContainer: RevokePushConsentMutation = RevokePushConsentMutation(token)
                val response: ApolloResponse<RevokePushConsentMutation.Data>
                = api.mutate(requestContainer)

                // data is read as nullable here, so a reply with GraphQL errors and no data
                // reaches the handler and is reported as PUSH_REVOKE_FAILED rather than through
                // the catch.
                handleRevokeResponse(response.data)
            } catch (e: Exception) {
                onRevokeFailure(
                    if (e is ApolloNetworkException) {NetflixStatus(StatusCode.NETWORK_ERROR)}
                    else {NetflixStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN)}
                )
            }
        }
    }

    private fun handleRevokeResponse(
        response: RevokePushConsentMutation.Data?
    ) {
        val revokeResponse = response?.revokeResponse()

        // A null anywhere along the chain, whether no data, no revokeResponse or no infoList,
        // makes this null and ends in the missing-infos failure below.
        val infoList: List<RevokePushConsentMutation.Info?>? = revokeResponse?.infoList()

        if (infoList == null) {
            Log.e(LOG_PREFIX, "revokeResponse missing infos")
            return callback.onFailure(CommonStatus.PUSH_REVOKE_FAILED)
        }
        if (infoList.isNotEmpty()) {
            // Only the first entry counts, so an empty list, a null first entry, or a success of
            // false or null all end in PUSH_REVOKE_FAILED.
            val isValid: Boolean? = infoList[0]?.success()

            if (isValid == true) return callback.onSuccess()
        }
        Log.e(LOG_PREFIX, "response infoList is not successful")
        callback.onFailure(CommonStatus.PUSH_REVOKE_FAILED)
    }

    private fun onRevokeFailure(status: Status) {
        Log.e(LOG_PREFIX, "revokePushConsent: onFailure $status")
        callback.onFailure(status)
    }

    companion object {
        private const val LOG_PREFIX = "nf_push_revoke"
    }
}
