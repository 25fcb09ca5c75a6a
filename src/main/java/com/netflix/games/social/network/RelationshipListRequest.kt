/*
 * Fetches the invitations the current player has received and maps each sender into a SocialPlayer
 * marked as an incoming invite. fetchRelationships executes the query once, walks the invitation
 * edges in server order and returns them as a list. Apollo failures and GraphQL errors become the
 * same numeric codes that the player lookup uses.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsReceivedQuery as RelationshipsQuery

class RelationshipListRequest(
    private val client: GraphQlClient,
    private val playerId: String
) {
    /**
     * The query takes no variables; playerId is only copied into each result and is never sent.
     */
    private val query = RelationshipsQuery()

    suspend fun fetchRelationships(): NetflixResult<List<SocialPlayer>> {
        var responseData: ApolloResponse<RelationshipsQuery.Data>? = null
        return try {
            responseData = client.execute(query)
            // A missing current player, a reply of another type, or a null invitation list each
            // return -1. An empty list is not treated as an error.
            val responseBody =
                responseData.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipReceivedInvitations
                    ?: return NetflixResult.withError(-1, "Empty response from server")

            val friends = mutableListOf<SocialPlayer>()
            responseBody.forEach { edge ->
                val node = edge.sender
                val status = SocialMapper.toPresenceStatus(node.presenceFields.presence?.status)
                // A missing updatedAt leaves metadata null. A missing presence timestamp becomes
                // the text "null".
                val updatedAt = node.blockFields.block.createdAt
                    ?.toString()
                    ?.let { SocialMapper.parseTimestamp(it) }
                // The relationship is fixed to INCOMING_INVITE without reading friendship or block
                // status. The invite time and read state come from the edge, not from the sender.
                friends += SocialPlayer(
                    playerId,
                    node.playerFields.id,
                    SocialRelationship.INCOMING_INVITE,
                    node.playerFields.publicIdentity?.handle?.fullHandle,
                    node.playerFields.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                    status,
                    SocialMapper.lastSeenAt(status, (node.presenceFields.presence?.activeAt).toString()),
                    node.presenceFields.presence?.app?.game?.title,
                    node.presenceFields.presence?.app?.game?.gameId,
                    playerInviteReceivedTimestamp = SocialMapper.parseTimestamp(edge.createdAt.toString()),
                    playerBlockedTimestamp = updatedAt,
                    socialEvidences = SocialMapper.toEvidence(node.socialEvidenceFields),
                    readAt = edge.readAt,
                )
            }

            // With no invitations, this is a success that holds an empty list.
            return NetflixResult.withData(friends)
        } catch (e: ApolloException) {
            var statusCode = -1
            if (e is ApolloNetworkException) {
                statusCode = -7
            }
            var message = e.localizedMessage
            // This branch is taken when dataAssertNoErrors threw after execute returned. Then -7
            // replaces -1 even for failures that are not network failures, and the first error's
            // message replaces the exception's.
            if (responseData != null && responseData.errors?.isNotEmpty() == true) {
                // Input rejected for its size gets its own status code
                statusCode = if (responseData.errors?.get(0)?.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                message = responseData.errors?.get(0)?.message
            }
            NetflixResult.withError(statusCode, message)
        }
    }

    companion object
}
