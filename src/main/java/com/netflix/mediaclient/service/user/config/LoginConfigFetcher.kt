/*
 * Fetches the login configuration for a game and voucher code with a GraphQL query on a background
 * coroutine and reports the outcome to a Callback. execute builds and sends the query, then
 * handleData checks the response in order: data, then acquisitionLoginConfiguration, then
 * countries. Only a response that passes all three checks reaches onSuccess. A thrown exception is
 * mapped to a status and passed to handleFailure, which logs a sign-in failure event before
 * notifying the callback. Callbacks run on a Dispatchers.IO thread.
 */
package com.netflix.mediaclient.service.user.config

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.mediaclient.service.user.acquisitionLoginConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * gameId may be null, and it is still interpolated into the query id.
 */
class LoginConfigFetcher(
    private val context: Context,
    val graphQLClient: GraphQLClient,
    val gameId: String?,
    val voucherCode: String,
    private val callback: Callback
) {

    fun execute() {
        // The scope is not kept, so each call starts an independent request and execute returns
        // immediately.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = NgpLoginConfigurationQuery(
                    "Game:${gameId}",
                    voucherCode
                )
                handleData(this@LoginConfigFetcher, graphQLClient.query(query).data)
            } catch (e: Exception) {
                Log.error("nf_loginConfig", "Exception ${e.localizedMessage}")
                // Any other exception keeps NGP_LOGIN_CONFIG_BAD_RESPONSE, and only
                // ApolloNetworkException becomes NETWORK_ERROR.
                var status = StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE

                if (e is ApolloNetworkException) {
                    status = StatusCode.NETWORK_ERROR
                }
                handleFailure(this@LoginConfigFetcher, NetflixStatus(status))
            }
        }
    }

    companion object {
        /**
         * All three rejections report the same LOGIN_CONFIG_INVALID status, so the caller cannot
         * tell which part was missing; only the log message differs.
         */
        private fun handleData(
            fetcher: LoginConfigFetcher,
            data: NgpLoginConfigurationQuery.Data?
        ) = if (data == null) {
            Log.error("nf_loginConfig", "NgpLoginConfigurationResponse is missing data")
            fetcher.callback.onFailure(
                CommonStatus.LOGIN_CONFIG_INVALID as Status
            )
        } else if (data.acquisitionLoginConfiguration == null) {
            Log.error(
                "nf_loginConfig",
                "NgpLoginConfigurationResponse is missing acquisitionLoginConfiguration"
            )
            fetcher.callback.onFailure(
                CommonStatus.LOGIN_CONFIG_INVALID as Status
            )
        } else {
            Log.debug("nf_loginConfig", "NgpLoginConfigurationResponse acquisitionLoginConfiguration=${data.acquisitionLoginConfiguration}")
            // This check comes after the debug log, so a response that has
            // acquisitionLoginConfiguration but no countries is logged and then rejected.
            if (data.countries == null) {
                Log.error(
                    "nf_loginConfig",
                    "NgpLoginConfigurationResponse are missing in countries"
                )
                fetcher.callback.onFailure(
                    CommonStatus.LOGIN_CONFIG_INVALID as Status
                )
            } else {
                fetcher.callback.onSuccess(data)
            }
        }

        /**
         * Reached only from the exception path in execute, so validation failures in handleData
         * send no analytics event.
         */
        private fun handleFailure(fetcher: LoginConfigFetcher, status: Status) {
            Log.error("nf_loginConfig", "NgpSSOLoginRequest: onFailure $status")
            // Records the failure as a password sign-in error, using the status code's name and
            // its numeric value as text, with the remaining three details left null.
            Logger.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        null,
                        null,
                        null
                    ),
                    AuthType.password
                )
            )
            fetcher.callback.onFailure(status)
        }
    }

    interface Callback {
        fun onSuccess(data: NgpLoginConfigurationQuery.Data)
        /**
         * Implementers must provide onError, and onFailure forwards to it unless overridden.
         */
        fun onFailure(status: Status) = onError(status)
        fun onError(status: Status)
    }
}
