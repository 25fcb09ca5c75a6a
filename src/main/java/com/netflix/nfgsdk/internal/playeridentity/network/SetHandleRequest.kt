/*
 * Sends one handle-setting GraphQL mutation through the user agent's repository and turns the
 * reply into a Result. The mutation is built once from the handle at construction, so every call
 * on an instance requests the same handle. Each known response typename maps to an IdentityStatus,
 * and any ApolloException becomes a network, server-unavailable or server-internal status.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleModerationError as SetHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.type.UPISetHandleSuccess as SetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.HandleUnavailableErrorType as SetHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleValidationError as SetHandleValidationError
import com.netflix.nfgsdk.internal.playeridentity.IdentityStatus

class SetHandleRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {
    private val mutation = UpiSetHandleMutation(handle)

    /**
     * Outcome of one call: handle is filled only for the Ok case and alert only for the three
     * rejection cases, while both stay null for Unknown and for every exception path.
     */
    data class Result(
        val status: IdentityStatus,
        val handle: UpiSetHandleMutation.Handle?,
        val alert: AlertFields?,
    )

    suspend fun setHandle(): Result {
        // Declared outside the try so the catch block can still read the GraphQL errors when
        // dataAssertNoErrors throws on a reply that has arrived; it stays null if mutate itself
        // throws.
        var response: ApolloResponse<UpiSetHandleMutation.Data>? = null
        try {
            response = userAgent.getGraphQLRepository().mutate(mutation)
            val data = response.dataAssertNoErrors

            // A null upiSetHandle gives a null typename, which falls to the else branch and logs
            // "Unknown typename: null".
            return when (val result = data.upiSetHandle?.__typename) {
                SetHandleSuccess.type.name ->
                    Result(IdentityStatus.Ok, data.upiSetHandle?.onUPISetHandleSuccess?.handle, null)
                SetHandleModerationError.type.name ->
                    Result(IdentityStatus.ModerationError, null, data.upiSetHandle?.onUPIHandleModerationError?.alert?.alertFields)
                SetHandleUnavailableError.type.name ->
                    Result(IdentityStatus.UnavailableError, null, data.upiSetHandle?.onUPIHandleUnavailableError?.alert?.alertFields)
                SetHandleValidationError.type.name ->
                    Result(IdentityStatus.ValidationError, null, data.upiSetHandle?.onUPIHandleValidationError?.alert?.alertFields)
                else -> {
                    Log.error(TAG, "Unknown typename: $result")
                    Result(IdentityStatus.Unknown, null, null)
                }
            }
        } catch (error: ApolloException) {
            Log.error(TAG, "ApolloException ${error.localizedMessage}")
            // A GraphQL error tagged "UNAVAILABLE" means the server is temporarily unavailable
            val status = when {
                // Checked first, so a transport failure always maps to NetworkError whatever
                // errors the response holds.
                error is ApolloNetworkException -> IdentityStatus.NetworkError
                // Matches when any error's extensions map holds errorType equal to "UNAVAILABLE";
                // errors without extensions are skipped, and a null response or empty error list
                // falls through to ServerInternalError.
                !response?.errors.isNullOrEmpty() &&
                    response
                        ?.errors
                        ?.firstOrNull { it.extensions?.let { extensions -> extensions["errorType"] } == "UNAVAILABLE" }
                        ?.let { true } == true -> IdentityStatus.ServerUnavailableError
                else -> IdentityStatus.ServerInternalError
            }
            return Result(status, null, null)
        }
    }

    companion object {
        private const val TAG = "nf_SetHandleRequest"
    }
}
