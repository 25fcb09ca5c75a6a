package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.SocialUtil.toSocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.toAvailability
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRecommendedFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.type.HttpClientStack as NGPPlayerInput

/** A failed social query's result: its first GraphQL error, else the exception's (-7 for the network). */
private fun <T> failure(e: ApolloException, response: ApolloResponse<*>?): NetflixResult<T> {
    val errors = response?.errors
    if (!errors.isNullOrEmpty()) {
        return NetflixResult.withError(if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7, errors[0].message)
    }
    return NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
}

/** The players the server suggests as friends (`NgpFriendshipRecommendedFriends`), as entries of [userId]. */
class RecommendedFriendsCall(
    private val client: GraphQLClient,
    private val userId: String,
    private val requestId: String,
) {
    suspend fun execute(): NetflixResult<List<SocialPlayerServerEntry>> {
        var response: ApolloResponse<NgpFriendshipRecommendedFriendsQuery.Data>? = null
        return try {
            response = client.query(NgpFriendshipRecommendedFriendsQuery(), "", requestId)
            val recommendations = response.dataAssertNoErrors.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipRecommendations
                ?: return NetflixResult.withError(-1, "Empty response from server")
            NetflixResult.withData(recommendations.map { recommendation ->
                val player = recommendation.player
                val presenceStatus = with(SocialUtil) { player.presenceFields.presence?.status.toPresenceStatus() }
                SocialPlayerServerEntry(
                    userId,
                    player.playerFields.id,
                    SocialRelationship.SUGGESTED,
                    player.playerFields.publicIdentity?.handle?.fullHandle,
                    player.playerFields.profileIcon?.onNGPPlayer_ProfileIcon?.url.toString(),
                    presenceStatus,
                    with(SocialUtil) { presenceStatus.lastSeenMillis(player.presenceFields.presence?.activeAt.toString()) },
                    player.presenceFields.presence?.app?.game?.title,
                    player.presenceFields.presence?.app?.game?.gameId,
                    socialEvidences = player.socialEvidenceFields.toSocialEvidence(),
                )
            })
        } catch (e: ApolloException) {
            failure(e, response)
        }
    }
}

/** The player with [handle] (`NgpPlayerByHandle`); an unknown handle is the code's not-found answer. */
class PlayerHandleLookup(
    private val client: GraphQLClient,
    private val handle: String,
    private val requestId: String,
) {
    suspend fun execute(): NetflixResult<SocialPlayer?> {
        var response: ApolloResponse<NgpPlayerByHandleQuery.Data>? = null
        return try {
            response = client.query(NgpPlayerByHandleQuery(NGPPlayerInput(handle = Optional.present(handle))), "", requestId)
            val answer = response.dataAssertNoErrors.ngpPlayer ?: return NetflixResult.withError(-1, "Empty response from server")
            val player = answer.onNGPPlayer ?: return NetflixResult.withError(
                StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value,
                answer.onNGPPlayerNotFoundError?.localizedDescription?.value ?: answer.onNGPPlayerLookupError?.localizedDescription?.value,
            )
            val presence = with(SocialUtil) { player.presenceFields.presence?.status.toPresenceStatus() }
            NetflixResult.withData(
                SocialPlayer(
                    id = player.playerFields.id,
                    handle = player.playerFields.publicIdentity?.handle?.fullHandle,
                    avatarUrl = player.playerFields.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                    status = toAvailability(presence),
                    socialEvidences = player.socialEvidenceFields.toSocialEvidence(),
                    socialRelationship = SocialRelationship.NONE,
                    presenceAppTitle = player.presenceFields.presence?.app?.game?.title,
                    presenceAppId = player.presenceFields.presence?.app?.game?.gameId,
                )
            )
        } catch (e: ApolloException) {
            failure(e, response)
        }
    }
}
