/*
 * Runs a GraphQL mutation that creates an auto-login token and reduces the outcome to a Status
 * with an optional token. The mutation is built once from the parental gate result, and each
 * createAutoLoginToken call executes it through the user agent's GraphQL repository.
 */
package com.netflix.nfgsdk.internal.request.autologin

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope as ParentalGateResult
import com.netflix.nfgsdk.internal.request.Status

class AutoLoginTokenCreator(
    private val userAgent: UserAgent,
    parentalGateResult: ParentalGateResult
) {
    private val mutation = CreateAutoLoginTokenMutation(parentalGateResult)

    companion object

    data class Result(val status: Status, val token: String?)

    suspend fun createAutoLoginToken(): Result {
        /**
         * Declared outside the try so the catch can inspect server errors; it stays null when
         * execute itself threw.
         */
        var response: ApolloResponse<CreateAutoLoginTokenMutation.Data>? = null
        try {
            response = userAgent.graphQLRepository.execute(mutation)
            response.dataAssertNoErrors().token.let {
                // A null, empty or whitespace-only token yields Unknown rather than an error
                // status.
                return if (it.isNullOrBlank()) Result(Status.Unknown, null) else Result(Status.Ok, it)
            }
        } catch (e: ApolloException) {
            Log.e(
                "nf_CreateAutoLoginTokenRequest",
                "ApolloException ${e.localizedMessage}"
            )

            // Network failures are checked first. Otherwise, a response with any error whose
            // errorType is UNAVAILABLE maps to ServerUnavailableError, and everything else maps to
            // ServerInternalError.
            val status = when {
                e is ApolloNetworkException -> Status.NetworkError
                response?.errors?.any { (it.extensions?.get("errorType") == "UNAVAILABLE") } == true -> Status.ServerUnavailableError
                else -> Status.ServerInternalError
            }
            return Result(status, null)
        }
    }
}
