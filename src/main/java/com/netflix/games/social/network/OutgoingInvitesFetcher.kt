/*
 * Fetches the invitations the current player has sent and maps each invite's receiver to a
 * SocialPlayerServerEntry with OUTGOING_INVITE relationship for userId. The response is kept
 * outside the try so that, on failure, the first GraphQL error can replace the exception's code
 * and message, in the same way as the block-list fetch.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsSentQuery

/**
 * Executes outgoing invites query and parse response into a list of
 * [SocialPlayerServerEntry]
 */
internal class OutgoingInvitesFetcher(
    private val client: GraphQLClient,
    private val userId: String,
) {
    // It is outgoing invites query
    private val query = NgpFriendshipInvitationsSentQuery()

    suspend fun fetch(): NetflixResult<List<SocialPlayerServerEntry>> {
        // Stays null when client.query throws, so only the exception type picks the code in that
        // case.
        var response: ApolloResponse<NgpFriendshipInvitationsSentQuery.Data>? = null
        return try {
            // Call backend to get data
            response = client.query(query)
            val data = response.dataAssertNoErrors

            // Parse response
            val playerList = data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipSentInvitations
                ?: return NetflixResult.withError(-1, "Empty response from server")

            val sagaList = mutableListOf<SocialPlayerServerEntry>()
            playerList.forEach {
                // Only the named fields are set; presence, timestamps and the other fields take
                // the constructor's defaults.
                val saga = SocialPlayerServerEntry(
                    currentProfileUcid = userId,
                    ucid = it.receiver.playerFields.id,
                    handle = it.receiver.playerFields.publicIdentity?.handle?.fullHandle,
                    socialRelationship = SocialRelationship.OUTGOING_INVITE,
                    avatarUrl = it.receiver.playerFields.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                )
                sagaList.add(saga)
            }
            NetflixResult.withData(sagaList)
        } catch (exc: ApolloException) {
            var exCode = when (exc) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            var errorMessage = exc.localizedMessage
            // Errors reported in the response take precedence over the exception
            if (response != null && !response.errors.isNullOrEmpty()) {
                val e = response.errors!![0].extensions?.get("reason")
                // Only the first error is read: reason "INPUT_EXCEEDED_SIZE_LIMIT" gives -2001,
                // and anything else gives -7.
                exCode = if (e == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                errorMessage = response.errors!![0].message
            }
            NetflixResult.withError(exCode, errorMessage)
        }
    }
}
