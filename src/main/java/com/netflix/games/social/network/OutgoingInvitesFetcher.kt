package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.Utilities

/**
 * Executes outgoing invites query and parse response into a list of
 * [SocialPlayerInfo]
 */
internal class OutgoingInvitesFetcher(
    private val client: GraphQLClient,
    private val userId: String,
) {
    // It is outgoing invites query
    private val query = Utilities()

    suspend fun fetch(): NetflixResult<List<SocialPlayerInfo>> {
        // Kept outside the try so the catch block can inspect errors the server returned with the
        // failure.
        var response: ApolloResponse<Utilities.Data>? = null
        return try {
            // Call backend to get data
            response = client.query(query)
            val data = response.dataAssertNoErrors

            // Parse response
            val playerList = data.viewer?.connection?.edges
                ?: return NetflixResult.withError(-1, "Empty response from server")

            val sagaList = mutableListOf<SocialPlayerInfo>()
            playerList.forEach {
                val saga = SocialPlayerInfo(
                    userId = userId,
                    friendId = it.node.fragments.id,
                    displayName = it.node.fragments.profile?.displayName?.text,
                    relationType = SocialRelationship.OUTGOING_INVITE,
                    profilePicUrl = it.node.fragments.avatar?.image?.url.toString(),
                )
                sagaList.add(saga)
            }
            NetflixResult.withData(sagaList)
        } catch (exc: ApolloException) {
            // Transport failures map to -7 and other client exceptions to -1.
            var exCode = when (exc) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            var errorMessage = exc.localizedMessage
            // Errors reported in the response take precedence over the exception
            if (response != null && !response.errors.isNullOrEmpty()) {
                // Only the first error counts: INPUT_EXCEEDED_SIZE_LIMIT gives -2001 and any other
                // reason gives -7.
                val e = response.errors!![0].extensions?.get("reason")
                exCode = if (e == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                errorMessage = response.errors!![0].message
            }
            NetflixResult.withError(exCode, errorMessage)
        }
    }
}
