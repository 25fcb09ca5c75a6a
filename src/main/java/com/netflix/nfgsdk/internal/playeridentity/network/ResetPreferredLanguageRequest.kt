/*
 * Sends the reset-preferred-language mutation for the agent's current profile and turns the
 * outcome into a NetflixResult. The reset method first checks for a profile, then sends the
 * mutation through the agent's GraphQL repository and branches on the returned __typename. A
 * success yields the language string, the error type yields its description, and anything else
 * yields a generic message. Apollo exceptions become error codes.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ResetPreferredLanguageError as ResetPreferredLanguageError
import com.netflix.nfgsdk.internal.graphql.data.type.ResetPreferredLanguageSuccess

/**
 * A call to the server to reset a player's preferred language.
 */
internal class ResetPreferredLanguageRequest(private val agent: UserAgent) {

    companion object {
        const val TAG = "nf_SetPreferredLanguageRequest"
    }

    private val mutation = ResetPreferredLanguageMutation()

    suspend fun reset(): NetflixResult<String> {
        var temporaryErrorCode: Int

        try {
            // Require an active profile.
            if (agent.getCurrentProfile() == null) {
                // Without a profile no request is sent, and the caller gets error code -3 with no
                // message.
                return NetflixResult.withError(-3)
            }

            val response = agent.getGraphQLRepository().mutate(mutation)
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, so those cases end in the catch below rather than in the when.
            val data = response.dataAssertNoErrors.ngpPlayer_resetPreferredLanguage

            // A null payload has a null typename and falls to the else branch.
            when (data?.__typename) {
                ResetPreferredLanguageSuccess.type.name -> {
                    return NetflixResult.withData(data?.onNGPPlayer_ResetPreferredLanguageSuccess!!.preferredLanguageForGame)
                }
                ResetPreferredLanguageError.type.name -> {
                    return NetflixResult.withError(
                        -1,
                        data?.onNGPPlayer_ResetPreferredLanguageError?.description
                    )
                }
                else -> {
                    Log.error(TAG, "Unknown type ${data?.__typename} returned")
                    return NetflixResult.withError(
                        -1,
                        "Couldn't parse response from server"
                    )
                }
            }
        } catch (e: ApolloException) {
            // Network failures get -7 and every other Apollo failure gets -1, so callers can tell
            // connectivity problems apart.
            temporaryErrorCode = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }

            Log.error(
                TAG,
                e,
                "Failed to reset language preference"
            )

            return NetflixResult.withError(temporaryErrorCode, e.localizedMessage)
        }
    }
}
