/*
 * Sends one add-player-block mutation for targetId and maps the server's payload to a
 * NetflixResult of SocialOperationResult. send builds the input, runs the mutation, then branches
 * on the payload's __typename, comparing it with the type names of the imported aliases so that
 * each known type gets its own result code. Apollo exceptions become -7 for network failures and
 * -1 otherwise; GraphQL errors in the response are not examined separately, unlike in the two
 * fetchers.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_AddPlayerBlockSuccess as FriendIdResult
import com.netflix.nfgsdk.internal.graphql.data.type.AddPlayerBlockInput as FriendRequestInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_SelfPlayerBlockError as RateLimitedResult
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerToBeBlockedNotFoundErrorType as UnknownResult
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_DuplicatePlayerBlockError as ValidationResult

/**
 * Send friend request to the server and parse response
 */
internal class FriendRequestSender(
    private val client: GraphQLClient,
    private val targetId: String,
) {
    suspend fun send(): NetflixResult<SocialOperationResult> {
        return try {
            val params = FriendRequestInput(targetId)
            val request = NgpPlayerPrivacyAddBlockMutation(params)
            val response = client.mutate(request)
            // dataAssertNoErrors throws when the response carries errors or no data, so those
            // cases land in the catch below with code -1.
            val data = response.dataAssertNoErrors
            val payload = data.ngpPlayerPrivacy_addPlayerBlock
                ?: return NetflixResult.withError(-1, "Empty response from server")

            // Each branch reads the inline fragment for the matched type; if that fragment is
            // null, a null description is passed on with the code.
            when (payload.__typename) {
                FriendIdResult.type.name -> {
                    val requestId = payload.onNGPPlayerPrivacy_AddPlayerBlockSuccess?.blockedId
                    if (requestId != null) {
                        // Success carries the blockedId from the payload; a null id is reported as
                        // error -1 instead.
                        SocialOperationResults.success(requestId)
                    } else {
                        SocialOperationResults.error(-1, "Null friends id response from server")
                    }
                }
                RateLimitedResult.type.name -> {
                    val rateLimited = payload.onNGPPlayerPrivacy_SelfPlayerBlockError
                    // Codes by type: this branch gives -6202, the next two give -6204 and -6205.
                    SocialOperationResults.error(-6202, rateLimited?.description)
                }
                ValidationResult.type.name -> {
                    val validationError = payload.onNGPPlayerPrivacy_DuplicatePlayerBlockError
                    SocialOperationResults.error(-6204, validationError?.description)
                }
                UnknownResult.type.name -> {
                    val unknownError = payload.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError
                    SocialOperationResults.error(-6205, unknownError?.description)
                }
                else -> {
                    // Any __typename not listed above gives -6201, so new server types are not
                    // dropped silently.
                    SocialOperationResults.error(-6201, "unknown error response from server")
                }
            }
        } catch (exc: ApolloException) {
            val errCode = when (exc) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            // localizedMessage may be null, and it is forwarded unchanged.
            NetflixResult.withError(errCode, exc.localizedMessage)
        }
    }
}
