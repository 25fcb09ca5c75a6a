package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Creates SSO token by calling Server
 *
 * Executing the request will result in http call to Server to create SSO token
 * The result will contain the created token and or SUCCESS or appropriate Status
 */
class CreateSsoTokenRequest(private val client: GraphQLClient) {
    /**
     * Executes the GraphQL mutation
     *
     * Generate a mutation and execute it.
     */
    suspend fun execute(): Result {
        return try {
            // A GraphQL error in the response throws from dataAssertNoErrors and is handled below,
            // so the OK result is built only from error-free data.
            val metricsCollector = client.mutate(NgpCreateSSOTokenMutation())
            val ssoToken =
                metricsCollector.dataAssertNoErrors
                    .createSSOToken

            Result(ssoToken, CommonStatus.OK)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage

            // A null message is logged as an empty string so the throwable is still recorded.
            Log.error("nf_sso_CreateSSOTokenRequest", errorMessage ?: "", e)

            // Only ApolloNetworkException maps to NETWORK_ERROR. Every other failure is reported
            // as INTERNAL_ERROR.
            val status = if (e is ApolloNetworkException) {
                NetflixStatus(StatusCode.NETWORK_ERROR)
            } else CommonStatus.INTERNAL_ERROR

            // The event carries the status code's name and its numeric value as a string.
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    Error(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        false,
                        null
                    )
                )
            )

            // On failure the token is always null, so callers should check status before reading
            // token.
            Result(null, status)
        }
    }

    /**
     * Model class that holds the result of the operation.
     *
     * This will have the SSO token as well as status of operation.
     */
    data class Result(val token: String?, val status: Status)

    companion object
}
