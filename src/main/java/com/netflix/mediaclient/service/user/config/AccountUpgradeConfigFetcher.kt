/*
 * Sends an account-upgrade GraphQL mutation on a background coroutine and reports the outcome to a
 * Callback. execute reads the identifier from the user config provider, builds the mutation input
 * from it and sends the mutation through graphQLClient. The response data goes to handleData in
 * the companion object, which checks it before calling onSuccess. Any thrown exception is turned
 * into a status and passed to handleFailure. Failures reach the caller through Callback.onFailure,
 * which by default forwards to onError, and every callback runs on a Dispatchers.IO thread.
 */
package com.netflix.mediaclient.service.user.config

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserPreferences as UserConfigProvider
import com.netflix.mediaclient.service.user.config
import com.netflix.mediaclient.service.user.identifier
import com.netflix.mediaclient.service.user.ngpSignupInit
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions as NgpAccountUpgradeInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the context used to read user config, the client that sends the mutation, and the callback
 * that receives the result.
 */
class AccountUpgradeConfigFetcher(
    val context: Context,
    val graphQLClient: GraphQLClient,
    private val callback: Callback
) {

    /**
     * Returns at once, because the work runs in a new CoroutineScope that is not kept, so each
     * call starts its own request.
     */
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val data = UserConfigProvider.getInstance(context).config.identifier
                // Only the identifier field is set; the other input fields keep their defaults.
                val query = NgpAccountUpgradeInput(locale = Optional.presentIfNotNull(data))
                val mutation = NgpAccountUpgradeMutation(
                    query,
                    data
                )
                // Because handleData runs inside the try, an exception thrown by a callback is
                // also caught and reported through handleFailure.
                handleData(this@AccountUpgradeConfigFetcher, graphQLClient.mutate(mutation).data)
            } catch (e: Exception) {
                Log.error("nf_signupAccountUpgradeConfig", "Exception ${e.localizedMessage}")
                // Any exception defaults to a bad-response status, and only ApolloNetworkException
                // switches it to NETWORK_ERROR; any other exception type keeps
                // NGP_SIGNUP_INIT_BAD_RESPONSE.
                var status = StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE

                if (e is ApolloNetworkException) {
                    status = StatusCode.NETWORK_ERROR
                }
                handleFailure(this@AccountUpgradeConfigFetcher, NetflixStatus(status))
            }
        }
    }

    companion object {
        /**
         * Has three outcomes: null data fails with ACCOUNT_UPGRADE_DATA_MISSING, data without
         * ngpSignupInit fails with SIGNUP_INIT_MISSING, and otherwise onSuccess receives the whole
         * data object rather than just ngpSignupInit.
         */
        private fun handleData(
            configurationFetcher: AccountUpgradeConfigFetcher,
            data: NgpAccountUpgradeMutation.Data?
        ) = if (data == null) {
            Log.error(
                "nf_signupAccountUpgradeConfig",
                "NgpAccountUpgradeConfigurationMutation is missing data"
            )
            configurationFetcher.callback.onFailure(
                CommonStatus.ACCOUNT_UPGRADE_DATA_MISSING as Status
            )
        } else {
            data.ngpSignupInit?.let {
                Log.debug(
                    "nf_signupAccountUpgradeConfig",
                    "NgpAccountUpgradeConfigurationMutation accountUpgradeConfig=${it}"
                )
                configurationFetcher.callback.onSuccess(data)
            } ?: kotlin.run {
                Log.error(
                    "nf_signupAccountUpgradeConfig",
                    "NgpAccountUpgradeConfigurationMutation is missing ngpSignupInit"
                )
                configurationFetcher.callback.onFailure(
                    CommonStatus.SIGNUP_INIT_MISSING as Status
                )
            }
        }

        private fun handleFailure(
            fetcher: AccountUpgradeConfigFetcher,
            status: Status
        ) {
            Log.error("nf_signupAccountUpgradeConfig", "NgpAccountUpgradeConfigurationMutation: onFailure $status")
            fetcher.callback.onFailure(status)
        }
    }

    interface Callback {
        fun onSuccess(data: NgpAccountUpgradeMutation.Data)
        /**
         * Implementers must provide onError and may override onFailure to treat failures
         * differently.
         */
        fun onFailure(status: Status) = onError(status)
        fun onError(status: Status)
    }
}
