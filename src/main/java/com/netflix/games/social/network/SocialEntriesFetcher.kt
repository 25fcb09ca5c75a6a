/*
 * Runs the friendships query once per fetch and maps the outcome to a NetflixResult. A present
 * list becomes data, a missing list becomes -1, and on failure the error code comes from the
 * exception or from any GraphQL errors. The response is declared outside the try, so the catch can
 * still read server errors when dataAssertNoErrors throws after the reply arrived.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery as SocialEntriesQuery

class SocialEntriesFetcher(private val apolloClient: GraphQLClient) {
    /**
     * Built once with the fetcher and reused if fetch is called again.
     */
    private val query = SocialEntriesQuery()

    suspend fun fetch(): NetflixResult<List<SocialEntriesQuery.Friendship>> {
        var response: ApolloResponse<SocialEntriesQuery.Data>? = null
        try {
            response = apolloClient.query(query)

            return response.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer
                ?.friendships?.let { friends ->

                    return@let NetflixResult.withData(friends)
                } ?: NetflixResult.withError(-1, "Empty response from server")
        } catch (e: ApolloException) {
            var errorMessage: String? = e.localizedMessage
            // -7 for network failures, -1 for any other Apollo exception.
            val err = (e as? ApolloNetworkException)?.let { -7 } ?: -1
            // GraphQL errors from the server take precedence over the exception
            val finalErrCode: Int = response?.errors?.takeIf { it.isNotEmpty() }?.run {
                // Only the first GraphQL error is read. Reason INPUT_EXCEEDED_SIZE_LIMIT gives
                // -2001 and any other reason gives -7, and that error's message replaces the
                // exception's message.
                val code = if (this[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                errorMessage = this[0].message
                code
            } ?: err

            return NetflixResult.withError(finalErrCode, errorMessage)
        }
    }

    companion object
}
