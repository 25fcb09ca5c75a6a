/*
 * Saves the player's preferred language for the game with one GraphQL mutation and reports the
 * outcome as a NetflixResult holding either the stored language or an error code with a message.
 * The mutation is built once from the language at construction. setPreferredLanguage first
 * requires a current profile, then sends the mutation and maps the response typename to data or a
 * code. Any ApolloException is turned into a code as well.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SavePreferredLanguageError as SetPreferredLanguageError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_PreferredLanguageInvalidError as SetPreferredLanguageInternalError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_SavePreferredLanguageSuccess as SetPreferredLanguageSuccess

internal class SetPreferredLanguageRequest(
    private val userAgent: UserAgent,
    language: String,
) {
    private val mutation = SavePreferredLanguageMutation(language)

    suspend fun setPreferredLanguage(): NetflixResult<String> {
        try {
            // With no profile no request is sent: the call returns code -3 straight away without
            // touching the repository.
            if (userAgent.getCurrentProfile() == null) {
                return NetflixResult.withError(-3)
            }

            val graphQLRepository = userAgent.getGraphQLRepository()
            val response = graphQLRepository.mutate(mutation)
            // dataAssertNoErrors throws an ApolloException when the reply carries GraphQL errors,
            // so such replies end in the catch block with code -1 rather than in the when below.
            val data = response.dataAssertNoErrors
            return when (data.ngpPlayer_savePreferredLanguage?.__typename) {
                SetPreferredLanguageSuccess.type.name ->
                    NetflixResult.withData(data.ngpPlayer_savePreferredLanguage?.onNGPPlayer_SavePreferredLanguageSuccess!!.preferredLanguageForGame)
                SetPreferredLanguageError.type.name ->
                    NetflixResult.withError(-1, data.ngpPlayer_savePreferredLanguage?.onNGPPlayer_SavePreferredLanguageError?.description)
                SetPreferredLanguageInternalError.type.name ->
                    NetflixResult.withError(-2004, data.ngpPlayer_savePreferredLanguage?.onNGPPlayer_PreferredLanguageInvalidError?.description)
                else -> {
                    Log.error(TAG, "Unknown type ${data.ngpPlayer_savePreferredLanguage?.__typename} returned")
                    NetflixResult.withError(-1, "Couldn't parse response from server")
                }
            }
        } catch (e: ApolloException) {
            // Example: a lost connection raises ApolloNetworkException and gives -7, while a
            // GraphQL error reply or any other Apollo failure gives -1. In both cases the
            // exception's localized message becomes the error message.
            val statusCode = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            Log.error(TAG, e, "Failed to save language preference")
            return NetflixResult.withError(statusCode, e.localizedMessage)
        }
    }

    companion object {
        private const val TAG = "nf_SetPreferredLanguageRequest"
    }
}
