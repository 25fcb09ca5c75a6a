package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.SocialUtil.toSocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsReceivedQuery

/**
 * The friendship invitations the current player received (`NgpFriendshipInvitationsReceived`), as
 * entries of [userId] with the sender as an incoming invite; answered and failed like the friends
 * list ([FetchMetricsCall]).
 */
class ReceivedInvitationsCall(
    private val client: GraphQLClient,
    private val userId: String,
    private val requestId: String,
) {
    suspend fun execute(): NetflixResult<List<SocialPlayerServerEntry>> {
        var response: ApolloResponse<NgpFriendshipInvitationsReceivedQuery.Data>? = null
        try {
            response = client.query(NgpFriendshipInvitationsReceivedQuery(), "", requestId)
            val invitations = response.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipReceivedInvitations
                ?: return NetflixResult.withError(-1, "Empty response from server")
            return NetflixResult.withData(invitations.map { invitation ->
                val sender = invitation.sender
                val presenceStatus = with(SocialUtil) { sender.presenceFields.presence?.status.toPresenceStatus() }
                SocialPlayerServerEntry(
                    userId,
                    sender.playerFields.id,
                    SocialRelationship.INCOMING_INVITE,
                    sender.playerFields.publicIdentity?.handle?.fullHandle,
                    sender.playerFields.profileIcon?.onNGPPlayer_ProfileIcon?.url.toString(),
                    presenceStatus,
                    with(SocialUtil) { presenceStatus.lastSeenMillis(sender.presenceFields.presence?.activeAt.toString()) },
                    sender.presenceFields.presence?.app?.game?.title,
                    sender.presenceFields.presence?.app?.game?.gameId,
                    playerInviteReceivedTimestamp = SocialUtil.convertRfc3339ToUnixTime(invitation.createdAt.toString()),
                    socialEvidences = sender.socialEvidenceFields.toSocialEvidence(),
                    readAt = invitation.readAt,
                )
            })
        } catch (e: ApolloException) {
            val errors = response?.errors
            if (!errors.isNullOrEmpty()) {
                return NetflixResult.withError(if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7, errors[0].message)
            }
            return NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
        }
    }
}
