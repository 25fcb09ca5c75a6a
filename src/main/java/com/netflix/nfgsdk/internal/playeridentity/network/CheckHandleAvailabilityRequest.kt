/*
 * Checks with the GraphQL backend whether a handle can be used, and reduces the answer to a status
 * plus an optional alert. The query is built once from the handle at construction. Each execute
 * call sends the query through the user agent's GraphQL repository and maps the returned union
 * type name to a status. Any Apollo failure becomes a network or server status instead of being
 * thrown.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleAvailable as HandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.type.HandleUnavailableErrorType as HandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.IdentityStatus as LookupHandleStatus

class CheckHandleAvailabilityRequest(private val userAgent: UserAgent, private val handle: String) {
    private val query: UpiHandleAvailabilityQuery = UpiHandleAvailabilityQuery(handle)

    /**
     * Structure for returned result
     * @property status LookupHandleStatus
     * @property alert AlertFields?
     */
    data class Result(val status: LookupHandleStatus, val alert: AlertFields?)

    suspend fun execute(): Result {
        // Declared outside the try so the catch can read the server's errors when the request
        // completed but dataAssertNoErrors threw; it stays null if the query call itself failed.
        var response: ApolloResponse<UpiHandleAvailabilityQuery.Data>? = null
        try {
            response =
                userAgent.getGraphQLRepository().query(query)
            val availability = response.dataAssertNoErrors.upiHandleAvailability
            // A null availability gives a null type name, which falls to the else branch and
            // yields Unknown.
            return when (val typeName = availability?.__typename) {
                HandleAvailable.type.name -> Result(LookupHandleStatus.Ok, null)
                HandleUnavailable.type.name -> Result(
                    LookupHandleStatus.UnavailableError,
                    availability?.onUPIHandleUnavailableError?.alert?.alertFields
                )
                else -> {
                    Log.error(TAG, "Unknown typename: $typeName")
                    Result(LookupHandleStatus.Unknown, null)
                }
            }
        } catch (exception: ApolloException) {
            Log.error(TAG, "ApolloException ${exception.localizedMessage}")
            // Order matters: a network exception wins, then any response error whose errorType
            // extension is UNAVAILABLE; a failure with no response and no network cause ends as
            // ServerInternalError.
            val status = when {
                exception is ApolloNetworkException -> LookupHandleStatus.NetworkError
                (response?.errors
                    ?.firstOrNull { it.extensions?.get("errorType") == "UNAVAILABLE" }) != null -> {
                    LookupHandleStatus.ServerUnavailableError
                }
                else -> LookupHandleStatus.ServerInternalError
            }
            return Result(status, null)
        }
    }

    companion object {
        private const val TAG = "nf_CheckHandleAvailabilityRequest"
    }
}
