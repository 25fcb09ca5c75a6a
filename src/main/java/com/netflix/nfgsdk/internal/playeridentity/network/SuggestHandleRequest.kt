/*
 * Asks the server for a suggested handle and reduces every outcome to a Result carrying a
 * HandleStatus. execute sends the suggest-handle mutation through the agent's GraphQL repository,
 * tagged with the name given at construction. It then maps the payload's __typename to Ok with a
 * handle and retry delay, to pool-exhausted or throttled with the server message, or to Unknown.
 * Failures other than cancellation are caught and mapped to network, pool-exhausted or
 * server-error statuses. fetch and the accessor methods on Result only rename execute and the
 * fields.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SuggestedHandle as SetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.SuggestHandleThottledErrorType as SetHandleThrottled
import com.netflix.nfgsdk.internal.graphql.data.type.HandleSuggestionsPoolExhaustedError as SetHandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleResult as HandleStatus
import kotlin.coroutines.cancellation.CancellationException

/**
 * A call to the server for a suggested handle.
 */
class SuggestHandleRequest(private val agent: UserAgent, private val name: String) {
    /**
     * Result from the server - either a [handle] and a [retryMs], or an [errorDescription].
     */
    data class Result(
        val status: HandleStatus,
        val handle: String? = null,
        val retryMs: Int = 0,
        val errorDescription: String? = null,
    ) {
        // The auto-handle agent reads the result under these names.
        fun status(): HandleStatus = status

        fun handle(): String? = handle

        fun errorMessage(): String? = errorDescription
    }

    /** The sign-in's and guest account creation's name for the result. */
    typealias SuggestedHandle = Result

    /** The auto-handle agent's name for the call. */
    suspend fun fetch(): Result = execute()

    companion object {
        const val TAG = "nf_identity_SetHandleRequest"
    }

    /**
     * Never changes, so every mutation is built with false as its argument.
     */
    private val enabled = false

    suspend fun execute(): Result {
        // Declared outside the try so the catch can still read the server's errors when the
        // response arrived but dataAssertNoErrors threw.
        var apolloResponse: ApolloResponse<UpiSuggestHandleMutation.Data>? = null
        try {
            val query = UpiSuggestHandleMutation(enabled)
            apolloResponse = agent.getGraphQLRepository().mutate(query, tag = name)
            val data = apolloResponse.dataAssertNoErrors

            return when (data.ngpPlayer_suggestHandle?.__typename) {
                SetHandleSuccess.type.name -> {
                    // A missing nextAvailableAfterMillis becomes a retryMs of 0.
                    Result(
                        HandleStatus.Ok,
                        data.ngpPlayer_suggestHandle?.onNGPPlayer_SuggestedHandle?.handle,
                        data.ngpPlayer_suggestHandle?.onNGPPlayer_SuggestedHandle?.nextAvailableAfterMillis ?: 0
                    )
                }
                SetHandleUnavailable.type.name -> {
                    Result(
                        HandleStatus.NoMoreSuggestHandlesError,
                        errorDescription = data.ngpPlayer_suggestHandle?.onNGPPlayer_HandleSuggestionsPoolExhaustedError?.message
                    )
                }
                SetHandleThrottled.type.name -> {
                    Result(
                        HandleStatus.ThrottledError,
                        errorDescription = data.ngpPlayer_suggestHandle?.onNGPPlayer_SuggestHandleThottledError?.message
                    )
                }
                else -> {
                    // Also reached when ngpPlayer_suggestHandle is null, since its typename is
                    // then null.
                    Log.error(TAG, "Unknown typename: ${data.ngpPlayer_suggestHandle?.__typename}")
                    Result(
                        HandleStatus.Unknown,
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being turned into an
            // error Result by the general catch below.
            throw e
        } catch (e: Exception) {
            Log.error(TAG, "Exception ${e.localizedMessage}")
            val localError: HandleStatus
            var localErrorDescription: String?
            if (e is ApolloNetworkException) {
                localError = HandleStatus.NetworkError
                localErrorDescription = "NetworkError"
            } else if (apolloResponse?.errors?.any {
                    it.extensions?.get("errorType") == "UNAVAILABLE"
                } == true) {
                localError = HandleStatus.NoMoreSuggestHandlesError
                localErrorDescription = "NoMoreSuggestHandlesError"
            } else {
                localError = HandleStatus.ServerInternalError
                localErrorDescription = "ServerInternalError"
            }
            return Result(
                localError,
                errorDescription = localErrorDescription,
            )
        }
    }
}
