/*
 * Queries the current player's friendships and maps each edge to a SocialPlayerServerEntry tagged
 * with userId. The client receives ownerId and label with the query, and one query object is built
 * per fetcher and reused on every execute call. Presence status, last-seen time and the edge's
 * creation time go through SocialUtil conversions before each entry is built. Failures come back
 * as an error result instead of being thrown.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery

class FriendsFetcher(
    private val client: GraphQLClient,
    private val ownerId: String,
    private val userId: String,
    private val label: String,
) {
    private val query = NgpFriendshipFriendsQuery()
    suspend fun execute(): NetflixResult<List<SocialPlayerServerEntry>> {
        // This is declared outside try so the catch can read the errors of a response that arrived
        // but failed dataAssertNoErrors. It stays null when client.query itself throws, and the
        // catch then relies on the exception alone.
        var response: ApolloResponse<NgpFriendshipFriendsQuery.Data>? = null
        try {
            response = client.query(query, ownerId, label)
            // A missing player, or a reply that is not an NGPCurrentPlayer, gives -1. An empty
            // friendships list instead yields an empty successful list.
            val edges = response.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendships
                ?: return NetflixResult.withError(-1, "Empty response from server")

            val friends = mutableListOf<SocialPlayerServerEntry>()
            for (edge in edges) {
                val node = edge.player
                val presenceStatus = with(SocialUtil) { node.presenceFields.presence?.status.toPresenceStatus() }
                val presenceTime = with(SocialUtil) {
                    presenceStatus.lastSeenMillis(node.presenceFields.presence?.activeAt.toString())
                }
                // The edge's createdAt text is converted from RFC 3339 to Unix time for the
                // entry's timestamp.
                val timestamp = SocialUtil.convertRfc3339ToUnixTime(edge.createdAt.toString())
                // Every friend is stored under userId as CONNECTED with no connections; a missing
                // avatar URL stays null.
                friends.add(
                    SocialPlayerServerEntry(
                        userId,
                        node.playerFields.id,
                        SocialRelationship.CONNECTED,
                        node.playerFields.publicIdentity?.handle?.fullHandle,
                        node.playerFields.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                        presenceStatus,
                        presenceTime,
                        node.presenceFields.presence?.app?.game?.title,
                        node.presenceFields.presence?.app?.game?.gameId,
                        timestamp,
                        socialEvidences = emptyList(),
                        readAt = edge.readAt,
                    )
                )
            }

            // Entries keep the order of the edges in the server reply.
            return NetflixResult.withData(friends)
        } catch (e: ApolloException) {
            var errorCode = if (e is ApolloNetworkException) -7 else -1
            var errorMessage = e.localizedMessage
            // A response carrying GraphQL errors takes its code and message from the first error.
            val errors = response?.errors
            if (!errors.isNullOrEmpty()) {
                // Only the reason INPUT_EXCEEDED_SIZE_LIMIT maps to -2001. Any other first error
                // is reported as -7, even when the exception is not a network one, which replaces
                // the -1 set above.
                errorCode = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                errorMessage = errors[0].message
            }
            return NetflixResult.withError(
                errorCode, errorMessage
            )
        }
    }

    companion object
}
