/*
 * Sends one remove-block mutation built from headerValue and turns the reply into a NetflixResult
 * of SocialOperationResult. Two separate try blocks keep sending apart from parsing, yet both map
 * ApolloNetworkException to -7 and any other Apollo exception to -1. Once a reply is parsed, the
 * payload's __typename picks the outcome: the success type yields the unblocked id, the not-found
 * type yields -6205 with the server's description, and any other type yields -6203.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation as SocialOperationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockInput as SocialOperationInput
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerBlockNotFoundErrorType as SocialOperationRejected
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockSuccess as SocialOperationSuccess

class SocialOperationCall(private val apolloClient: GraphQLClient, private val headerValue: String) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        var response: ApolloResponse<SocialOperationMutation.Data>
        try {
            // headerValue is the only field given to the mutation input.
            val mutation = SocialOperationMutation(SocialOperationInput(headerValue))
            response = apolloClient.mutate(mutation)
        } catch (e: ApolloException) {
            val err = (e as? ApolloNetworkException)?.let { -7 } ?: -1
            return NetflixResult.withError(err, e.localizedMessage)
        }
        try {
            // Throws an ApolloException when the reply carries GraphQL errors or no data; the
            // catch below turns that into -1.
            val outerData = response.dataAssertNoErrors
            return outerData.ngpPlayerPrivacy_removePlayerBlock?.let { inner ->
                // The payload's type name tells which kind of result the server sent
                when (inner.__typename) {
                    SocialOperationSuccess.type.name -> {
                        val friendId = inner.onNGPPlayerPrivacy_RemovePlayerBlockSuccess?.unblockedId
                        // A success payload without an unblocked id is reported as -1, not as
                        // success.
                        if (friendId != null) {
                            SocialOperationResults.success(friendId)
                        } else {
                            SocialOperationResults.error(-1, "Null friends id response from server")
                        }
                    }
                    SocialOperationRejected.type.name ->
                        SocialOperationResults.error(-6205, inner.onNGPPlayerPrivacy_PlayerBlockNotFoundError?.description)
                    else -> SocialOperationResults.error(-6203, "unknown error response from server")
                }
            } ?: NetflixResult.withError(-1, "Empty response from server")
        } catch (e: ApolloException) {
            val err = (e as? ApolloNetworkException)?.let { -7 } ?: -1
            return NetflixResult.withError(err, e.localizedMessage)
        }
    }
}
